// Stand-in for Flurry ads' FlurryAdInterstitialListener (ad service, not rebuilt).
package com.flurry.android.ads;

public interface FlurryAdInterstitialListener {

	void onFetched(FlurryAdInterstitial adInterstitial);

	void onError(FlurryAdInterstitial adInterstitial, FlurryAdErrorType adErrorType, int errorCode);

	void onRendered(FlurryAdInterstitial adInterstitial);

	void onDisplay(FlurryAdInterstitial adInterstitial);

	void onClose(FlurryAdInterstitial adInterstitial);

	void onAppExit(FlurryAdInterstitial adInterstitial);

	void onClicked(FlurryAdInterstitial adInterstitial);

	void onVideoCompleted(FlurryAdInterstitial adInterstitial);
}
