// Stand-in for the legacy InMobi SDK's IMInterstitialListener (ad service, not rebuilt).
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {

	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

	void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

	void onShowInterstitialScreen(IMInterstitial interstitial);

	void onDismissInterstitialScreen(IMInterstitial interstitial);

	void onLeaveApplication(IMInterstitial interstitial);
}
