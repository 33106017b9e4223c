// Stand-in for MoPub's MoPubErrorCode (ad service, not rebuilt).
package com.mopub.mobileads;

public enum MoPubErrorCode {
	MISSING_AD_UNIT_ID
}
