/*
 * Serves InMobi banner and interstitial ads under the shared received-flag and network-priority
 * rules of the other AdManager factories. InMobiSdk.init runs at class load. When an instance is
 * built, it runs again on the UI thread together with creation of both ad objects, and every later
 * request is also posted with runOnUiThread. Banner requests size the banner to 320x50 and convert
 * that to pixels, and a successful load moves the banner into the caller's layout. The
 * interstitial listener claims the slot on load; showInterstitialAd shows the ad if it is ready,
 * clears the flag and loads again.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class InMobiSDK7AdFactory extends AdConfigManager implements AdManager{

	/**
	 * Holds the most recently built interstitial listener; each call to getInterstitialAdListener
	 * replaces it with a new one.
	 */
	private static InMobiInterstitial.InterstitialAdListener2 inmobiInterstitialAdListener;
	private static final AdNetwork thisNetwork = AdNetwork.INMOBI;
	/**
	 * Public static and shared by every instance; within this class each ad object is assigned
	 * inside a runnable passed to runOnUiThread.
	 */
	public static InMobiInterstitial interstitialAd;
	public static InMobiBanner bannerAd;
	/**
	 * Captured at class load, so the first getInterstitialAd rebuilds the ad only if the activity
	 * has changed since then.
	 */
	private static Activity interstitialActivity = DTGamesLibraryConstants.ACTIVITY;

	/**
	 * Ad objects are built on the UI thread, so they are not yet assigned when the constructor
	 * returns unless it was called on the UI thread.
	 */
	public InMobiSDK7AdFactory()
	{
		DTGamesLibraryConstants.ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
				InMobiSdk.init(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_ACCOUNT_ID);
				bannerAd = new InMobiBanner(DTGamesLibraryConstants.ACTIVITY, new Long(DTGamesLibraryConstants.INMOBI_BANNER_PLACEMENT_ID));

				// The interstitial is bound to its listener at construction;
				// getInterstitialAdListener also stores that listener in the static field.
				interstitialAd = new InMobiInterstitial(DTGamesLibraryConstants.ACTIVITY, new Long(DTGamesLibraryConstants.INMOBI_INTERSTITIAL_PLACEMENT_ID), getInterstitialAdListener());
			}
		});

	}

	/**
	 * Runs once on class load.
	 */
	static
	{
		InMobiSdk.init(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_ACCOUNT_ID);
	}

	@Override
	public void getBannerAd(final LinearLayout ll) {

		// Built per call and captures ll, so a successful load adds the banner to the layout of
		// the latest request.
		final InMobiBanner.BannerAdListener bannerAdListener = new InMobiBanner.BannerAdListener(){

			@Override
			public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
				ErrorLog.log("InmobiSDK7AdFactory Banner: onBannerRequestFailed:"+ status.getMessage());
			}

			@Override
			public void onAdLoadSucceeded(InMobiBanner ad) {
				ErrorLog.log("InmobiSDK7AdFactory Banner: onBannerRequestSucceeded:" + ad.toString());
				// Same priority rule as the other factories.
				if(!IS_BANNER_RECIEVED  || 
						(IS_BANNER_RECIEVED && !InMobiSDK7AdFactory.this.isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK,thisNetwork)))
				{
					// Claims the banner slot for InMobi before the view is swapped into the
					// layout.
					IS_BANNER_RECIEVED = true;
					BANNER_AD_NETWORK = thisNetwork;
					ll.removeAllViews();
					//Remove already added view and add new view
					deleteExistingBannerView(bannerAd);
					ll.addView(bannerAd);
				}
			}
			@Override
			public void onAdDisplayed(InMobiBanner ad) {

			}

			@Override
			public void onAdDismissed(InMobiBanner ad) {

			}

			@Override
			public void onAdInteraction(InMobiBanner ad, Map<Object, Object> params) {

			}

			@Override
			public void onUserLeftApplication(InMobiBanner ad) {

			}

			@Override
			public void onAdRewardActionCompleted(InMobiBanner ad,
					Map<Object, Object> rewards) {


			}
		};



		DTGamesLibraryConstants.ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A new activity gets a new banner, so the destroyed one is let go.
				if(bannerAd.getContext() != DTGamesLibraryConstants.ACTIVITY)
					bannerAd = new InMobiBanner(DTGamesLibraryConstants.ACTIVITY, new Long(DTGamesLibraryConstants.INMOBI_BANNER_PLACEMENT_ID));
				// Listener and size are set again on each request, so a rebuilt banner gets the
				// same setup as a reused one.
				bannerAd.setListener(bannerAdListener);
				bannerAd.setBannerSize(320,50);
				// Layout params take pixels, while setBannerSize took 320x50; toPixelUnits scales
				// those numbers by screen density.
				int width = toPixelUnits(320);
				int height = toPixelUnits(50);
				LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(
						width,
						height);
				bannerAd.setLayoutParams(bannerLayoutParams);

				bannerAd.load();
			}
		});
	}

	private int toPixelUnits(int dipUnit) {
		float density = DTGamesLibraryConstants.ACTIVITY.getResources().getDisplayMetrics().density;
		// Rounds dp times density to the nearest pixel: at density 1.5, 320 becomes 480 and 50
		// becomes 75; at 2.0 they become 640 and 100.
		return Math.round(dipUnit * density);
	}

	@Override
	public void getInterstitialAd() {
		ErrorLog.log("InmobiSDK7AdFactory getInterstitialAd", "Get Interstitial Called");
		// Unlike getInterstitialAd in the Flurry and house factories, no IS_INTERSTITIAL_RECIEVED
		// check guards this load; it is posted on every call.
		DTGamesLibraryConstants.ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(interstitialActivity != DTGamesLibraryConstants.ACTIVITY){
					interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
					interstitialAd = new InMobiInterstitial(interstitialActivity, new Long(DTGamesLibraryConstants.INMOBI_INTERSTITIAL_PLACEMENT_ID), getInterstitialAdListener());
				}
				interstitialAd.load();				
			}
		});
		// Logged right after posting, so the UI-thread load may not have run yet.
		ErrorLog.log("InmobiSDK7AdFactory getInterstitialAd", "Get Interstitial Exitted");
	}

	@Override
	public void showInterstitialAd() {
		if(IS_INTERSTITIAL_RECIEVED && 
				thisNetwork.equals(INTERSTITIAL_AD_NETWORK))
		{
			// The flag is cleared and a new load requested even when isReady is false and nothing
			// is shown.
			if(interstitialAd.isReady())
				interstitialAd.show();
			IS_INTERSTITIAL_RECIEVED = false;
			//Request for a new interstitial ad again for later use.
			getInterstitialAd();
		}
	}

	private InMobiInterstitial.InterstitialAdListener2 getInterstitialAdListener() {



		inmobiInterstitialAdListener =  new InMobiInterstitial.InterstitialAdListener2() {

			@Override
			public void onAdLoadFailed(
					InMobiInterstitial ad, InMobiAdRequestStatus status) {
				// A failed load only logs; the interstitial flags stay as they were.
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onInterstitialFailed:" + ad.toString()+"Error:" + status.getMessage());


			}

			// Only logs; the slot is claimed in onAdLoadSucceeded, not here.
			@Override
			public void onAdReceived(
					InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdReceived:" + ad.toString());	
			}

			@Override
			public void onAdLoadSucceeded(
					InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdLoadSucceeded:" + ad.toString());
				// Claims the slot when it is empty, or when the holding network does not outrank
				// InMobi; the ad itself stays in interstitialAd for showInterstitialAd.
				if(!IS_INTERSTITIAL_RECIEVED || 
						(IS_INTERSTITIAL_RECIEVED && 
						!InMobiSDK7AdFactory.this.isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK,thisNetwork)))
				{
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}

			}

			@Override
			public void onAdRewardActionCompleted(
					InMobiInterstitial ad,
					Map<Object, Object> rewards) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdRewardActionCompleted:");	
			}

			@Override
			public void onAdDisplayFailed(InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdDisplayFailed:");			
			}

			@Override
			public void onAdWillDisplay(
					InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdWillDisplay:");	
			}

			@Override
			public void onAdDisplayed(
					InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdDisplayed:" + ad.toString());	
			}

			@Override
			public void onAdInteraction(
					InMobiInterstitial ad,
					Map<Object, Object> params) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdInteraction:");		
			}

			@Override
			public void onAdDismissed(
					InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onAdDismissed:");		
			}

			@Override
			public void onUserLeftApplication(
					InMobiInterstitial ad) {
				ErrorLog.log("InmobiSDK7AdFactory Interstitial: onUserLeftApplication:");		
			}
		};
		return inmobiInterstitialAdListener;
	}



}
