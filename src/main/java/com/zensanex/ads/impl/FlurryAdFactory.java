/*
 * Serves banner and interstitial ads from Flurry as one of several networks behind AdManager. It
 * coordinates through flags inherited from AdConfigManager that record whether an ad is held and
 * which network supplied it. getBannerAd builds a fresh FlurryAdBanner into the given layout and
 * fetches. The listener's onFetched claims the slot and displays only when no higher-priority
 * network holds it. Interstitials follow the same path: getInterstitialAd fetches, onFetched
 * stores the winning ad in interstitialToShow, and showInterstitialAd displays it, clears the flag
 * and fetches the next one.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

public class FlurryAdFactory extends AdConfigManager implements AdManager{

	private static final String interstitialAdSpaceName = "InterstitialTop50";
	private static String bannerAdSpaceName = "BannerTop50";
	private static FlurryAdBanner flurryBannerAd;
	private static FlurryAdInterstitial flurryAdInterstitialAd;
	/**
	 * Set only in onFetched when Flurry claims the interstitial slot; showInterstitialAd displays
	 * this object, not flurryAdInterstitialAd.
	 */
	private static FlurryAdInterstitial interstitialToShow;
	private static final AdNetwork thisNetwork = AdNetwork.FLURRY;

	@Override
	public void getBannerAd(final LinearLayout ll) {

		try{

			ErrorLog.log("Requesting Flurry Ad");
			// Skips the request only when a banner is already held and
			// isEarlierBannerNetworkAtHigherPriority reports that its network outranks Flurry;
			// with no banner held the request always proceeds.
			if(!(IS_BANNER_RECIEVED && isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK,thisNetwork)))
			{
				// Each call destroys and replaces the previous banner object, and the listener
				// below displays into the layout passed here.
				if(flurryBannerAd != null)
					flurryBannerAd.destroy();
				flurryBannerAd = new FlurryAdBanner(DTGamesLibraryConstants.ACTIVITY,ll,bannerAdSpaceName);

				FlurryAdBannerListener bannerAdListener = getFlurryAdBannerListener();

				flurryBannerAd.setListener(bannerAdListener);
				// The fetch completes through the listener, so the banner is displayed later from
				// onFetched, not here.
				flurryBannerAd.fetchAd();
				ErrorLog.log("Fetch Flurry Ad called");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void getInterstitialAd() {
		try {

			// No fetch while an interstitial is held, so a held ad is not replaced before it is
			// shown.
			if(!IS_INTERSTITIAL_RECIEVED)
			{
				flurryAdInterstitialAd = new FlurryAdInterstitial(DTGamesLibraryConstants.ACTIVITY, interstitialAdSpaceName);

				FlurryAdInterstitialListener interstitialAdListener = getFlurryAdInterstitialListener();
				flurryAdInterstitialAd.setListener(interstitialAdListener);

				flurryAdInterstitialAd.fetchAd();
			}			

		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}	

	@Override
	public void showInterstitialAd() {
		try{
			if(IS_INTERSTITIAL_RECIEVED && 
					thisNetwork.equals(INTERSTITIAL_AD_NETWORK))
			{
				interstitialToShow.displayAd();
				// Cleared before getInterstitialAd runs; otherwise its !IS_INTERSTITIAL_RECIEVED
				// check would skip the next fetch.
				IS_INTERSTITIAL_RECIEVED = false;
				getInterstitialAd();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}


	private FlurryAdBannerListener getFlurryAdBannerListener() {


		return new FlurryAdBannerListener() {
			@Override
			public void onAppExit(FlurryAdBanner adBanner) {

			}

			@Override
			public void onClicked(FlurryAdBanner adBanner) {


			}

			@Override
			public void onCloseFullscreen(FlurryAdBanner banner) {

			}

			@Override
			public void onFetched(FlurryAdBanner adBanner) {
				ErrorLog.log("Flurry Banner Ad received");
				// The priority check is repeated at fetch time because the slot can change between
				// the request and this callback.
				if(!(IS_BANNER_RECIEVED && isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK,thisNetwork)))
				{				

					IS_BANNER_RECIEVED = true;
					BANNER_AD_NETWORK = thisNetwork;
					ErrorLog.log("Displaying Flurry Ad");
					adBanner.displayAd();
				}				

			}

			@Override
			public void onError(FlurryAdBanner adBanner, FlurryAdErrorType adErrorType, int errorCode) {
				ErrorLog.log("Flurry Ad Banner on Error:"+adErrorType + ", Error Code:" + errorCode);
				// Only the failed banner is destroyed; the flags are left as they were, so a
				// banner already held stays in place.
				adBanner.destroy();
			}

			@Override
			public void onRendered(FlurryAdBanner banner) {

			}

			@Override
			public void onShowFullscreen(FlurryAdBanner banner) {

			}

			@Override
			public void onVideoCompleted(FlurryAdBanner banner) {

			}
		};
	}

	private FlurryAdInterstitialListener getFlurryAdInterstitialListener() {


		return new FlurryAdInterstitialListener() {


			@Override
			public void onAppExit(FlurryAdInterstitial adInterstitial) {

			}

			@Override
			public void onClicked(FlurryAdInterstitial adInterstitial) {

			}

			@Override
			public void onClose(FlurryAdInterstitial adInterstitial) {

			}

			@Override
			public void onDisplay(FlurryAdInterstitial adInterstitial) {

			}

			@Override
			public void onError(FlurryAdInterstitial adInterstitial,FlurryAdErrorType adErrorType, int errorCode) {
				ErrorLog.log("Flurry Ad Interstitial on Error:"+adErrorType + ", Error Code:" + errorCode);
				// Destroys the failed ad and leaves the interstitial flags untouched.
				adInterstitial.destroy();
			}

			@Override
			public void onFetched(FlurryAdInterstitial adInterstitial) {
				ErrorLog.log("Flurry Ad Interstitial Fetched:"+adInterstitial);
				// Equivalent to !(IS_INTERSTITIAL_RECIEVED && outranked): claims the slot when it
				// is empty, or when the holding network does not outrank Flurry.
				if(!IS_INTERSTITIAL_RECIEVED || 
						(IS_INTERSTITIAL_RECIEVED && 
						!FlurryAdFactory.this.isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK,thisNetwork)))
				{
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
					interstitialToShow = adInterstitial;
				}
			}

			@Override
			public void onRendered(FlurryAdInterstitial adInterstitial) {

			}

			@Override
			public void onVideoCompleted(FlurryAdInterstitial adInterstitial) {

			}
		};
	}



}
