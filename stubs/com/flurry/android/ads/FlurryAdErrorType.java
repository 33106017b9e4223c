// Stand-in for Flurry ads' FlurryAdErrorType (ad service, not rebuilt).
package com.flurry.android.ads;

public enum FlurryAdErrorType {
	FETCH
}
