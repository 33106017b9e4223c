/*
 * Serves MoPub banner and interstitial ads, using the same slot rule as InmobiAdFactory: a load
 * claims the slot unless the network already recorded is reported as higher priority. A banner is
 * requested only while no network has filled the banner slot. The interstitial is shown only after
 * MoPub holds the interstitial slot and reports the ad ready, and the next ad is then requested at
 * once.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.DebugLog;
import com.zensanex.log.ErrorLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

/**
 * Ad source backed by MoPub. The static views are built when the class loads, so
 * DTCommonLibraryConstants.ACTIVITY and the interstitial ID must already be set by then. Each new
 * activity gets new views, and the old banner is destroyed.
 */
public class MoPubAdFactory extends AdConfigManager  implements AdManager {
 
	 private static final AdNetwork thisNetwork = AdNetwork.MOPUB;

	 //banner
	 public static  MoPubView moPubBannerAdView = new MoPubView(DTCommonLibraryConstants.ACTIVITY);
	 //interstitial
	 public static MoPubInterstitial mopubInterstitialAdView = 
				new MoPubInterstitial(DTCommonLibraryConstants.ACTIVITY, DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID);
	/**
	 * This is compared by reference in getInterstitialAd to decide whether the interstitial must
	 * be rebuilt for a new activity.
	 */
	private static Activity interstitialActivity = DTCommonLibraryConstants.ACTIVITY;

	@Override
	public void getBannerAd(final LinearLayout adLayout) {
		// Once any network has filled the banner slot, the call returns without making a request.
		if(!IS_BANNER_RECIEVED){
		ErrorLog.log("getBannerAd called. For Mopub");
		// The old banner is destroyed before it is replaced, while the old interstitial is only
		// replaced.
		if(moPubBannerAdView.getContext() != DTCommonLibraryConstants.ACTIVITY){
			moPubBannerAdView.destroy();
			moPubBannerAdView = new MoPubView(DTCommonLibraryConstants.ACTIVITY);
		}
		moPubBannerAdView.setAdUnitId(DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID);
		moPubBannerAdView.loadAd();
		// The listener captures this call's adLayout, which receives the banner if it wins the
		// slot.
		moPubBannerAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
			@Override
			public void onBannerLoaded(MoPubView banner) {
				DebugLog.log("MobPubAdFactory: onBannerLoaded");
				// The slot is taken if it is empty, or if isEarlierBannerNetworkAtHigherPriority
				// returns false for the network already recorded.
				if(!IS_BANNER_RECIEVED ||(!isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK,thisNetwork))){
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork; 
						adLayout.removeAllViews();
						deleteExistingBannerView(moPubBannerAdView);
						adLayout.addView(moPubBannerAdView);
				}
			}
			
			@Override
			public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
				ErrorLog.log("MobPubAdFactory: onBannerFailed ErrorCode:"+errorCode.toString());
			}
			@Override public void onBannerExpanded(MoPubView banner) {}
			@Override public void onBannerCollapsed(MoPubView banner) {}
			@Override public void onBannerClicked(MoPubView banner) {}});
		}
	}

	@Override
	public void getInterstitialAd() {
		ErrorLog.log("getInterstitialAd called. For Mopub");
		if(interstitialActivity != DTCommonLibraryConstants.ACTIVITY){
			interstitialActivity = DTCommonLibraryConstants.ACTIVITY;
			mopubInterstitialAdView = new MoPubInterstitial(interstitialActivity, DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID);
		}
		mopubInterstitialAdView.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialShown(MoPubInterstitial interstitial) {
				ErrorLog.log("MobPubAdFactory: onInterstitialShown"+interstitial.toString());
			}

			@Override
			public void onInterstitialLoaded(MoPubInterstitial interstitial) {
				DebugLog.log("MobPubAdFactory: onInterstitialLoaded"+interstitial.toString());
				if(!IS_INTERSTITIAL_RECIEVED ||(!isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork))){
					IS_INTERSTITIAL_RECIEVED = true; 
					INTERSTITIAL_AD_NETWORK = thisNetwork; 
				}
			}
			
			@Override
			public void onInterstitialFailed(MoPubInterstitial interstitial,
					MoPubErrorCode errorCode) {
				DebugLog.log("MobPubAdFactory: onInterstitialFailed"+interstitial.toString());
			}
			
			@Override public void onInterstitialDismissed(MoPubInterstitial interstitial) {}
			@Override public void onInterstitialClicked(MoPubInterstitial interstitial) {}
			});
		mopubInterstitialAdView.load();
	}

	@Override
	public void showInterstitialAd() {
		// All three conditions must hold. If the ad is not ready, nothing happens and the flag
		// stays set, so no new request starts here, unlike InmobiAdFactory, which reloads either
		// way.
		if(IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK) && mopubInterstitialAdView.isReady()){  
					mopubInterstitialAdView.show();
					IS_INTERSTITIAL_RECIEVED = false; getInterstitialAd(); //For refreshing Interstitial AD
		}
	}
	
}
