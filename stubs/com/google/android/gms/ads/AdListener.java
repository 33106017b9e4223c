// Stand-in for Google Mobile Ads' AdListener (ad service, not rebuilt): the callbacks the factories override.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}
}
