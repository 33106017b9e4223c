/*
 * Facebook Audience Network implementation of AdManager, holding a shared static banner view and
 * interstitial that are rebuilt when DTGamesLibraryConstants.ACTIVITY changes. Unlike AdMob, which
 * checks priority before requesting, this class requests on every call and applies the claim rule
 * only in its load callbacks. A winning banner replaces the layout's contents. A winning
 * interstitial is recorded so it can be shown later.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdFactory extends AdConfigManager implements AdManager {

	/**
	 * The height is chosen once, when the class loads: 90 when isTablet holds for the application
	 * context, otherwise 50.
	 */
	private static AdSize adSize = AdSize.BANNER_HEIGHT_90;
	static {
		if (!isTablet(DTGamesLibraryConstants.APPLICATION_CONTEXT)) {
			adSize = AdSize.BANNER_HEIGHT_50;
		}
	}

	private static final AdNetwork thisNetwork = AdNetwork.FACEBOOK;

	/**
	 * Built with the constant activity and size when this class first loads, and reused by every
	 * request from that activity. A new activity gets new ones, and the old banner is destroyed.
	 */
	public static AdView facebookBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_BANNER_PLACEMENT_ID, adSize);

	/**
	 * Built for the constant activity at class load. interstitialActivity records that activity so
	 * getInterstitialAd can tell when to build a new one.
	 */
	public static InterstitialAd facebookInterstitialAd = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_INTERSTITIAL_PLACEMENT_ID);
	private static Activity interstitialActivity = DTGamesLibraryConstants.ACTIVITY;

	@Override
	public void getBannerAd(final LinearLayout linearLayout) {
		// A banner view built for another activity is destroyed and replaced by one with the same
		// placement id and size.
		if (facebookBannerAdView.getContext() != DTGamesLibraryConstants.ACTIVITY) {
			facebookBannerAdView.destroy();
			facebookBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_BANNER_PLACEMENT_ID, adSize);
		}
		// Errors are only logged and leave the received flag untouched, so a failed load claims
		// nothing.
		facebookBannerAdView.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				ErrorLog.log("FacebookAdFactory BANNER, onError:" + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				ErrorLog.log("FacebookAdFactory BANNER, onAdLoaded:" + ad.toString());
				// The slot is taken when no banner is held, or when
				// isEarlierBannerNetworkAtHigherPriority does not hold for the current network
				// against Facebook.
				if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
					IS_BANNER_RECIEVED = true;
					BANNER_AD_NETWORK = thisNetwork;
					linearLayout.removeAllViews();
					deleteExistingBannerView(facebookBannerAdView);
					linearLayout.addView(facebookBannerAdView);
				}

			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				ErrorLog.log("FacebookAdFactory BANNER onLoggingImpression");
			}
		});

		facebookBannerAdView.loadAd();
	}

	@Override
	public void getInterstitialAd() {
		if (interstitialActivity != DTGamesLibraryConstants.ACTIVITY) {
			interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
			facebookInterstitialAd = new InterstitialAd(interstitialActivity, DTGamesLibraryConstants.FACEBOOK_INTERSTITIAL_PLACEMENT_ID);
		}

		// A load is requested even when an interstitial is already held, and this listener
		// replaces any earlier one before loadAd runs.
		facebookInterstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onError:" + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onAdLoaded:" + ad.toString());
				// Same claim rule as the banner, using the interstitial flag and network.
				if (!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {

			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		facebookInterstitialAd.loadAd();

	}

	@Override
	public void showInterstitialAd() {
		// Shows only when Facebook holds the loaded interstitial, then clears the flag and loads
		// the next Facebook interstitial right away.
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) {
			facebookInterstitialAd.show();
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}

}
