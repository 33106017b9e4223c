// Stand-in for Google Mobile Ads' AdSize (ad service, not rebuilt).
package com.google.android.gms.ads;

public enum AdSize {
	SMART_BANNER
}
