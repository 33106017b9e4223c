package com.zensanex.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad state shared by all networks. The app fills both priority lists, highest priority first.
 */
public class AdConfigManager {

	public static boolean TO_SHOW_ADS = false;
	public static LinearLayout BANNER_AD_LINEAR_LAYOUT = null;

	public static List<AdNetwork> bannerAdNetworkPriorityList = new ArrayList<AdNetwork>();
	public static List<AdNetwork> interstitialAdNetworkPriorityList = new ArrayList<AdNetwork>();

	/**
	 * Set by the factory whose ad arrived, together with the network that holds it.
	 */
	public static boolean IS_BANNER_RECIEVED = false;
	public static boolean IS_INTERSTITIAL_RECIEVED = false;
	public static AdNetwork BANNER_AD_NETWORK = null;
	public static AdNetwork INTERSTITIAL_AD_NETWORK = null;

	/**
	 * Whether the network holding the banner stands before the current one in the banner list
	 */
	public boolean isEarlierBannerNetworkAtHigherPriority(AdNetwork earlierNetwork, AdNetwork currentNetwork) {
		return bannerAdNetworkPriorityList.indexOf(earlierNetwork) < bannerAdNetworkPriorityList.indexOf(currentNetwork);
	}

	/**
	 * Whether the network holding the interstitial stands before the current one in the
	 * interstitial list
	 */
	public boolean isEarlierInterstitialNetworkAtHigherPriority(AdNetwork earlierNetwork, AdNetwork currentNetwork) {
		return interstitialAdNetworkPriorityList.indexOf(earlierNetwork) < interstitialAdNetworkPriorityList.indexOf(currentNetwork);
	}

	/**
	 * Takes the shared banner view out of the layout it is still in, so that it can be added again.
	 */
	public void deleteExistingBannerView(View bannerView) {
		if (bannerView.getParent() != null) {
			((ViewGroup) bannerView.getParent()).removeView(bannerView);
		}
	}

	/**
	 * A large or extra-large screen
	 */
	public static boolean isTablet(Context context) {
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
