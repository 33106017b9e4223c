/*
 * AdMob implementation of AdManager that keeps one banner view and one interstitial as static
 * fields shared by every instance. It builds them again whenever DTGamesLibraryConstants.ACTIVITY
 * points to a different activity. A request is skipped when the state in AdConfigManager shows a
 * received ad that this network should not replace. Load callbacks repeat that check before
 * claiming the slot, because other networks may have loaded in the meantime. A winning banner is
 * placed into the given layout, and a winning interstitial is recorded for
 * AdFactory.showInterstitialAd.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdFactory extends AdConfigManager implements AdManager {

	private static final AdNetwork thisNetwork = AdNetwork.ADMOB;

	/**
	 * Bound to the activity in the constants when this class first loads, and built again for each
	 * new activity, so a destroyed one is let go.
	 */
	private static InterstitialAd admobInterstitialAdView = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY);
	/**
	 * Remembers which activity the interstitial was built for, since the comparison in
	 * getInterstitialAd needs it.
	 */
	private static Activity interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
	static {
		admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID);
	}

	/**
	 * Smart banner size and the mediation unit id are set here, and again whenever the view is
	 * rebuilt.
	 */
	private static AdView admobBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY);
	static {
		admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
		admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
	}

	@Override
	public void getBannerAd(final LinearLayout linearLayout) {
		ErrorLog.log("getBannerAd called. For AdMob");
		// A request is made when no banner is held, or when isEarlierBannerNetworkAtHigherPriority
		// does not hold for the current banner network against AdMob.
		if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
			// The view's context is the activity it was built with. A different activity means the
			// old view is destroyed and a new one is built.
			if (admobBannerAdView.getContext() != DTGamesLibraryConstants.ACTIVITY) {
				admobBannerAdView.destroy();
				admobBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY);
				admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
				admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
			}

			AdRequest adRequest = new AdRequest.Builder().build();
			admobBannerAdView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int i) {
					ErrorLog.log("AdMobAdFactory: onAdFailedToLoad Banner" + " Error:" + i);
					super.onAdFailedToLoad(i);
				}

				@Override
				public void onAdLoaded() {
					ErrorLog.log("AdMobAdFactory: onAdLoaded Banner");
					// Checked again at load time, since another network may have claimed the
					// banner after this request was sent.
					if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork;
						// Clearing the layout first removes the banner of whichever network held
						// the slot.
						linearLayout.removeAllViews();
						deleteExistingBannerView(admobBannerAdView);
						linearLayout.addView(admobBannerAdView); 						
						super.onAdLoaded();
					}
				}

				@Override
				public void onAdOpened() {
					ErrorLog.log("AdMobAdFactory: onAdLoaded Banner");
					super.onAdOpened();
				}
			});
			admobBannerAdView.loadAd(adRequest);
		}
	}

	@Override
	public void getInterstitialAd() {
		ErrorLog.log("getInterstitialAd called. For Admob");
		// Nothing is requested while an interstitial is already held.
		if (!IS_INTERSTITIAL_RECIEVED) {
			if (interstitialActivity != DTGamesLibraryConstants.ACTIVITY) {
				interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
				admobInterstitialAdView = new InterstitialAd(interstitialActivity);
				admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID);
			}

			final AdRequest adRequest = new AdRequest.Builder().build();
			admobInterstitialAdView.loadAd(adRequest);

			admobInterstitialAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					ErrorLog.log("AdMobAdFactory: onReceiveAd Interstitial");
					// Same claim rule as for banners: the slot is taken if it is empty, or if
					// isEarlierInterstitialNetworkAtHigherPriority does not hold.
					if (!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
						IS_INTERSTITIAL_RECIEVED = true;
						INTERSTITIAL_AD_NETWORK = thisNetwork;
						super.onAdLoaded();
					}
				}

				public void onAdFailedToLoad(int i) {
					ErrorLog.log("AdMobAdFactory: onAdFailedToLoad Interstitial" + " Error:" + i);
					super.onAdFailedToLoad(i);
				}

				public void onAdOpened() {
					ErrorLog.log("AdMobAdFactory: onAdOpened Interstitial:");
					super.onAdOpened();
				}

			});
		}
	}

	@Override
	public void showInterstitialAd() {
		// Shows only if AdMob holds the loaded interstitial. The flag is then cleared and a new
		// AdMob interstitial is requested at once, without going through the priority list.
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) {
			admobInterstitialAdView.show();
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}
}
