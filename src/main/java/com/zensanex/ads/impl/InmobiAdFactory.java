/*
 * Serves InMobi banner and interstitial ads, recording which network holds each ad slot in the
 * flags inherited from AdConfigManager. The SDK is initialized, and one banner and one
 * interstitial are built, when the class loads, all from DTGamesLibraryConstants.ACTIVITY, so that
 * activity and the InMobi IDs must already be set. Each request call rebuilds its view when the
 * current activity is a different object, installs a fresh listener and starts a load, and the
 * load callback then claims the slot for InMobi. showInterstitialAd acts only once InMobi holds
 * the interstitial slot, and then requests the next ad at once.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class InmobiAdFactory extends AdConfigManager implements AdManager {

	public static IMBanner banner;
	public static IMInterstitial interstitial;
	private static Activity interstitialActivity = DTGamesLibraryConstants.ACTIVITY;

	private static final AdNetwork thisNetwork = AdNetwork.INMOBI;
	static {
		// The SDK is initialized before either view is built, and the banner's slot size is
		// measured once here from the activity's display.
		InMobi.initialize(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_ACCOUNT_ID);
		banner = new IMBanner(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID, InmobiAdFactory.getOptimalSlotSize(DTGamesLibraryConstants.ACTIVITY));
		interstitial = new IMInterstitial(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID);
	}

	@Override
	public void getBannerAd(final LinearLayout adLayout) {
		// A new activity gets a new banner, so the destroyed one is let go.
		if (banner.getContext() != DTGamesLibraryConstants.ACTIVITY)
			banner = new IMBanner(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID, InmobiAdFactory.getOptimalSlotSize(DTGamesLibraryConstants.ACTIVITY));
		// Each call replaces the listener, so a banner that loads is placed into the layout passed
		// to the latest call.
		banner.setIMBannerListener(new IMBannerListener() {
			@Override
			public void onShowBannerScreen(IMBanner ad) { }

			@Override
			public void onLeaveApplication(IMBanner ad) { }

			@Override
			public void onDismissBannerScreen(IMBanner ad) { }

			@Override
			public void onBannerRequestSucceeded(IMBanner ad) { 
				DebugLog.log("InmobiAdFactory Banner: onBannerRequestSucceeded:"+ad.toString());
				// The slot is taken when no banner has been received yet, or when
				// isEarlierBannerNetworkAtHigherPriority returns false for the network already
				// recorded; otherwise the loaded banner is never added to the layout.
				if(!IS_BANNER_RECIEVED ||(!isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK,thisNetwork))){
					IS_BANNER_RECIEVED = true;
					BANNER_AD_NETWORK = thisNetwork; 
					adLayout.removeAllViews();
					deleteExistingBannerView(banner);
					adLayout.addView(banner);
				}
			}

			@Override
			public void onBannerRequestFailed(IMBanner ad, IMErrorCode errorCode) { DebugLog.log("InmobiAdFactory Banner: onBannerRequestFailed:"+errorCode.toString());
			}

			@Override
			public void onBannerInteraction(IMBanner ad, Map<String, String> params) { }});
		banner.loadBanner();
	}

	@Override
	public void getInterstitialAd() {
		if (interstitialActivity != DTGamesLibraryConstants.ACTIVITY) {
			interstitialActivity = DTGamesLibraryConstants.ACTIVITY;
			interstitial = new IMInterstitial(interstitialActivity, DTGamesLibraryConstants.INMOBI_APP_ID);
		}
		interstitial.setIMInterstitialListener(new IMInterstitialListener() {
			@Override
			public void onShowInterstitialScreen(IMInterstitial ad) { }

			@Override
			public void onLeaveApplication(IMInterstitial ad) { }

			@Override
			public void onInterstitialLoaded(IMInterstitial ad) {
				DebugLog.log("InmobiAdFactory Interstitial: onInterstitialLoaded:"+ad.toString());
				if(!IS_INTERSTITIAL_RECIEVED ||(!isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork))){
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
			}

			@Override
			public void onInterstitialInteraction(IMInterstitial ad,Map<String, String> params) { }

			@Override
			public void onInterstitialFailed (IMInterstitial ad,IMErrorCode errorCode) {
				DebugLog.log("InmobiAdFactory Interstitial: onInterstitialFailed:"+ad.toString()+"Error:"+errorCode.toString());
			}

			@Override
			public void onDismissInterstitialScreen(IMInterstitial ad) { }});
		interstitial.loadInterstitial();
	}

	@Override
	public void showInterstitialAd() {
		// The ad is shown only if it is READY, but the flag is cleared and a new load starts
		// either way, so a stale ad frees the slot for any network.
		if(IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)){
			if(interstitial.getState() == IMInterstitial.State.READY){
				interstitial.show();
			}
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
			
	}

	//picks the largest banner slot that fits the screen
	private static Integer getOptimalSlotSize(Activity activity) {
		Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
		display.getMetrics(outMetrics);
		double density = outMetrics.density;
		double currentWidth = outMetrics.widthPixels;
		double currentHeight = outMetrics.heightPixels;
		//{InMobi slot size code, width, height}
		int slotSizes [][] = {{11,728,90}, {12,468,60}, {15,320,50}};
		// Sizes are tried largest first and scaled by density, and the first that fits wins: at
		// density 2.0 on a 1080x1920 screen, 728 needs 1456 px and fails, while 468x60 needs
		// 936x120 and fits, so 12 is returned.
		for(int i=0;i<slotSizes.length;i++){
			double width = slotSizes[i][1];
			double height = slotSizes[i][2];
			if(width*density <= currentWidth && 
				height*density <= currentHeight){
				return slotSizes[i][0];
			}
		}
		// This code is returned even when 320x50 does not fit, as on a 600 px wide screen at
		// density 2.0, where 640 px would be needed.
		return 15;
	}
}
