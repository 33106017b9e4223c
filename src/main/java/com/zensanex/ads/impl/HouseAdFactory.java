/*
 * Serves house ads through Google Mobile Ads AdView and InterstitialAd objects held in static
 * fields, under the same received-flag and network-priority rules as the other AdManager
 * factories. Before loading, each request checks whether the current activity differs from the one
 * the view was built with. If it does, the view is rebuilt against the new activity. A loaded
 * banner is moved into the caller's layout. A loaded interstitial only claims the slot, and
 * showInterstitialAd shows it, clears the flag and loads the next one.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * House ads served through AdMob views. Both views are created when the class loads, so
 * DTGamesLibraryConstants.ACTIVITY must already be set by then, and again for each new activity.
 */
public class HouseAdFactory extends AdConfigManager implements AdManager {

	
	private static InterstitialAd admobInterstitialAdView = new InterstitialAd (DTGamesLibraryConstants.ACTIVITY);
	/**
	 * Activity the current InterstitialAd was built with; getInterstitialAd compares it by
	 * reference to detect an activity change.
	 */
	private static Activity interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
	private static AdView admobBannerAdView;
	private static final AdNetwork thisNetwork = AdNetwork.HOUSE;
	
	static{
		admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.HOUSE_AD_INTERSTITIAL_PUBLISHER_ID);
		admobBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY);
		admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
		admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.HOUSE_AD_BANNER_PUBLISHER_ID);
	}

	@Override
	public void getBannerAd(final LinearLayout ll) {
		if(!(IS_BANNER_RECIEVED && isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK,thisNetwork)))
		{
			// Reference comparison: a banner built for an earlier activity is destroyed and
			// rebuilt with the same size and unit id as in the static block.
			if(admobBannerAdView.getContext() != DTGamesLibraryConstants.ACTIVITY)
			{
				admobBannerAdView.destroy();
				admobBannerAdView = new AdView(DTGamesLibraryConstants.ACTIVITY);
				admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
				admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.HOUSE_AD_BANNER_PUBLISHER_ID);
			}
			AdRequest adRequest = new AdRequest.Builder().build();
			// A new listener is attached on every call and captures this call's layout, so the
			// banner lands in the most recently passed layout.
			admobBannerAdView.setAdListener(new AdListener(){

				@Override
				public void onAdFailedToLoad(int errorCode) {
					DebugLog.log("HouseAdFactory: onAdFailedToLoad Banner Error:"+ errorCode);
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {

					DebugLog.log("HouseAdFactory: onAdLoaded Banner");
					// Same rule as the request check: take the slot if it is empty, or if the
					// holder does not outrank this network.
					if(!IS_BANNER_RECIEVED  || (IS_BANNER_RECIEVED && !HouseAdFactory.this.isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)))
					{
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork;
						// The layout is cleared and the view is passed to deleteExistingBannerView
						// before adding, because addView throws when a view still has a parent.
						ll.removeAllViews();
						deleteExistingBannerView(admobBannerAdView);
						ll.addView(admobBannerAdView);
						super.onAdLoaded();
					}
				}

				@Override
				public void onAdOpened() {

					super.onAdOpened();
				}

			});
			admobBannerAdView.loadAd(adRequest);
		}
	}

	@Override
	public void getInterstitialAd() {
		// Requests only when no network holds an interstitial. The same InterstitialAd instance is
		// reused for every load from the same activity.
		if(!IS_INTERSTITIAL_RECIEVED)
		{
			// Rebuilt when the activity has changed, since an InterstitialAd is tied to the
			// context it was created with.
			if(interstitialActivity != DTGamesLibraryConstants.ACTIVITY)
			{
				interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
				admobInterstitialAdView = new InterstitialAd(interstitialActivity);
				admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.HOUSE_AD_INTERSTITIAL_PUBLISHER_ID);
			}
			AdRequest adRequest = new AdRequest.Builder().build();

			admobInterstitialAdView.loadAd(adRequest);
			admobInterstitialAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					DebugLog.log("HouseAdFactory: onReceiveAd Interstitial");
					if(!IS_INTERSTITIAL_RECIEVED || (IS_INTERSTITIAL_RECIEVED && 
							!HouseAdFactory.this.isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK,thisNetwork)))
					{
						IS_INTERSTITIAL_RECIEVED = true;
						INTERSTITIAL_AD_NETWORK = thisNetwork;
						super.onAdLoaded();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					DebugLog.log("HouseAdFactory: onAdFailedToLoad Interstitial Error:"+ errorCode);
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdOpened() {

					super.onAdOpened();
				}

			});
		}
	}

	@Override
	public void showInterstitialAd() {
		if(IS_INTERSTITIAL_RECIEVED && 
				thisNetwork.equals(INTERSTITIAL_AD_NETWORK))
		{
			admobInterstitialAdView.show();
			// Cleared before getInterstitialAd so that its !IS_INTERSTITIAL_RECIEVED check lets
			// the next load through.
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}
}
