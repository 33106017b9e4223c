// Stand-in for Flurry ads' FlurryAdBannerListener (ad service, not rebuilt).
package com.flurry.android.ads;

public interface FlurryAdBannerListener {

	void onFetched(FlurryAdBanner adBanner);

	void onError(FlurryAdBanner adBanner, FlurryAdErrorType adErrorType, int errorCode);

	void onRendered(FlurryAdBanner adBanner);

	void onShowFullscreen(FlurryAdBanner adBanner);

	void onCloseFullscreen(FlurryAdBanner adBanner);

	void onAppExit(FlurryAdBanner adBanner);

	void onClicked(FlurryAdBanner adBanner);

	void onVideoCompleted(FlurryAdBanner adBanner);
}
