/*
 * Drives ad loading by asking each network in the priority lists inherited from AdConfigManager
 * for a banner or an interstitial. It shows an interstitial through whichever network recorded
 * one. The received flags and the winning network are shared static state, set by the network
 * factories in their load callbacks.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.log.ErrorLog;

/**
 * Class to loop on all networks in order of their network priority to fetch ads from networks
 * 
 */
public class AdFactory extends AdConfigManager {

	public static void getBannerAd(LinearLayout adLayout) {
		if (adLayout != null) {
			try {
				// The flag is cleared first; the loop skips a network only if a callback has set
				// the flag again by that iteration. An exception from any network ends the loop,
				// and later networks are not asked.
				IS_BANNER_RECIEVED = false;
				for (AdNetwork currentNetwork : bannerAdNetworkPriorityList) {
					if (!IS_BANNER_RECIEVED) {
						final AdManager network = currentNetwork.getAdNetworkClient();
						network.getBannerAd(adLayout);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				ErrorLog.log("Exception Caught in AdFactory.getBannerAd" + e);
			}
		}
	}

	/**
	 * For getting interstitial Ad
	 */
	public static void getInterstitialAd() {
		try {
			IS_INTERSTITIAL_RECIEVED = false;
			for (AdNetwork currentNetwork : interstitialAdNetworkPriorityList) {
				if (!IS_INTERSTITIAL_RECIEVED) {
					final AdManager network = currentNetwork.getAdNetworkClient();
					network.getInterstitialAd();
				}
			}
		} catch (Exception e) {
			ErrorLog.log("Exception Caught in AdFactory.getInterstitialAd" + e);
		}
	}

	/**
	 * For show and refresh interstitial ads
	 * 
	 * @return void
	 */
	public static void showInterstitialAd() {
		try {
			if (IS_INTERSTITIAL_RECIEVED) {
				INTERSTITIAL_AD_NETWORK.getAdNetworkClient().showInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception Caught in AdFactory.showInterstitialAd" + e);
		}
	}

}
