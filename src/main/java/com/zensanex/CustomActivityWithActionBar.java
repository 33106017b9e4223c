/*
 * Base activity that, on creation, publishes the activity, package name, context and app label
 * into shared static constants. When ads are enabled it then starts banner and interstitial
 * loading, and it always initializes the Facebook, Flurry and ElephantData SDKs. The ad classes
 * read those constants, so onCreate must run before they load ads. Lifecycle callbacks report
 * start, stop, resume and pause to Google Analytics and Facebook app events. The back key is
 * captured to show an exit dialog that can open the store listing, or show a loaded interstitial
 * before finishing.
 */
package com.zensanex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.log.ErrorLog;
import com.zensanex.utils.AppStoreUtil;
import com.zensanex.utils.FileReaderUtil;
import com.elephant.data.ElephantLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class CustomActivityWithActionBar extends ActionBarActivity {
	public static int adMissCount = 0;

	/**
	 * Static, so the one-network first pass in refreshAllAds runs once per process, not once per
	 * activity.
	 */
	private static boolean isFirstLoad = true;

	/**
	 * The static constants are set before super.onCreate so anything reached from there already
	 * sees this activity. A subclass that enables ads must fill
	 * AdConfigManager.BANNER_AD_LINEAR_LAYOUT before calling this, otherwise creation fails with a
	 * RuntimeException.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.PACKAGE_NAME = getPackageName();
		DTCommonLibraryConstants.APPLICATION_CONTEXT = getApplicationContext();
		DTCommonLibraryConstants.APPLICATION_NAME = getApplicationName(getApplicationContext());
		// Paid status comes only from the package name suffix: a name ending in "pro" marks the
		// app as paid, anything else as free.
		if (DTGamesLibraryConstants.PACKAGE_NAME.endsWith("pro")) {
			DTGamesLibraryConstants.IS_PAID_APP = true;
		} else {
			DTGamesLibraryConstants.IS_PAID_APP = false;
		}

		super.onCreate(savedInstanceState);
		if (AdConfigManager.TO_SHOW_ADS) {
			if (AdConfigManager.BANNER_AD_LINEAR_LAYOUT == null) {
				throw new RuntimeException("Banner Ad Layout Null");
			}
			refreshAllAds();
		}
		// Each SDK initializer catches its own exceptions, so a failing SDK stops neither the
		// others nor the activity.
		initializeFacebookSdk();
		initializeFlurrySDK();
		initializeElephantData();
	}

	private void initializeFlurrySDK() {
		try {
			FlurryAgentListener flurryListener = new FlurryAgentListener() {
				@Override
				public void onSessionStarted() {
				}
			};
			FlurryAgent.Builder flurryAgentBuilder = new FlurryAgent.Builder().withLogEnabled(true).withListener(flurryListener);
			flurryAgentBuilder.build(this, DTGamesLibraryConstants.FLURRY_APP_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initializeElephantData() {
		try {
			ElephantLib.init(DTGamesLibraryConstants.ACTIVITY.getApplication(), DTGamesLibraryConstants.ELEPHANT_DATA_APP_KEY);
			ErrorLog.log("ElephantLib Initialized");
		} catch (Exception e) {
			e.printStackTrace();
			ErrorLog.log("Exception in ElephantData Init");
		}
	}

	/**
	 * To get application name from contxt passed
	 * 
	 * @param applicationContext
	 * @return String ApplicationName
	 */
	public static String getApplicationName(Context applicationContext) {
		// labelRes is the resource id of the manifest label; when the label is a literal string
		// rather than a resource it is 0, and getString then throws Resources.NotFoundException.
		int stringId = applicationContext.getApplicationInfo().labelRes;
		return applicationContext.getString(stringId);
	}

	private void initializeFacebookSdk() {
		try {
			 FacebookSdk.sdkInitialize(getApplicationContext());
		} catch (Exception e) {
			ErrorLog.log("Exception in CustomActivityWithActionBar.initializeFacebookSdk " + e.getMessage());
		}
	}

	/**
	 * Facebook app event activation is paired with deactivation in onPause, so sessions follow the
	 * visible activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppEventsLogger.deactivateApp(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		DTCommonLibraryConstants.PACKAGE_NAME = getPackageName();
		try {
			// A new Tracker is built on every start from the analytics id; any failure here is
			// swallowed so analytics cannot break the lifecycle.
			GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStart(this);
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(getApplicationContext());
			Tracker tracker = analytics.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			tracker.enableAutoActivityTracking(true);
			// Enable advertising ID collection.
			tracker.enableAdvertisingIdCollection(true);
		} catch (Exception e) {
		}
	}

	/**
	 * Mirrors onStart: it reports the stop and ignores any failure.
	 */
	protected void onStop() {
		super.onStop();
		try {
			GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStop(this);
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(getApplicationContext());
			Tracker tracker = analytics.newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			tracker.enableAutoActivityTracking(true);
		} catch (Exception e) {
		}
	}

	protected void onDestroy() {
		try {
			if (AdConfigManager.TO_SHOW_ADS) {
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.onDestroy" + e);
		}
		super.onDestroy();
	}

	/**
	 * Final, so subclasses cannot bypass the exit dialog. The back key is reported as handled even
	 * if building the dialog throws, so the activity only closes through the dialog's Yes button.
	 */
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				exitByBackKey();
			} catch (Exception e) {
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * For setting all ads
	 */
	public final void refreshAllAds() {
		// On the very first call, each priority list is cut down to its first network for one
		// refresh, then restored. Example: banner list [ADMOB, FACEBOOK] is copied, emptied by
		// removeAll, set to [ADMOB], refreshed, then emptied again and refilled to [ADMOB,
		// FACEBOOK]. Both lists must hold at least one network, otherwise get(0) throws and, when
		// called from onCreate, creation fails.
		if (isFirstLoad) {
			List<AdNetwork> tempBannerAdNetworkPriorityList = new ArrayList<AdNetwork>(AdConfigManager.bannerAdNetworkPriorityList);
			List<AdNetwork> tempInterstitialAdNetworkPriorityList = new ArrayList<AdNetwork>(AdConfigManager.interstitialAdNetworkPriorityList);
			AdNetwork firstBannerNetwork = tempBannerAdNetworkPriorityList.get(0);
			AdConfigManager.bannerAdNetworkPriorityList.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.add(firstBannerNetwork);
			AdNetwork firstInterstitialNetwork = tempInterstitialAdNetworkPriorityList.get(0);
			AdConfigManager.interstitialAdNetworkPriorityList.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList.add(firstInterstitialNetwork);
			// These refreshes walk the shortened lists, so only the top network is asked on this
			// first pass.
			refreshBannerAd();
			refreshInterstitialAds();
			// removeAll followed by addAll drops the temporary single entry and brings back the
			// full list in its original order.
			AdConfigManager.interstitialAdNetworkPriorityList.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList.addAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.addAll(tempBannerAdNetworkPriorityList);
			isFirstLoad = false;
		} else {
			refreshBannerAd();
			refreshInterstitialAds();
		}
	}

	/**
	 * For refreshing banner Ad
	 */
	public final void refreshBannerAd() {
		try {
			// The layout is checked again because this public method can be called without
			// refreshAllAds or onCreate's guard.
			if (AdConfigManager.TO_SHOW_ADS && AdConfigManager.BANNER_AD_LINEAR_LAYOUT != null) {
				AdFactory.getBannerAd(AdConfigManager.BANNER_AD_LINEAR_LAYOUT);
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}
	}

	/**
	 * For refreshing interstitial Ads
	 */
	public final void refreshInterstitialAds() {
		try {
			// Skips the request while an interstitial is already loaded, so a ready ad is not
			// replaced.
			if (AdConfigManager.TO_SHOW_ADS && !AdConfigManager.IS_INTERSTITIAL_RECIEVED) {
				AdFactory.getInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}
	}

	/**
	 * Rate opens the store page without finishing the activity; Yes shows an interstitial if one
	 * is loaded, then finishes; No only closes the dialog.
	 */
	protected void exitByBackKey() {
		new AlertDialog.Builder(this)
				.setMessage("Are you sure you want to exit application?").setTitle(DTGamesLibraryConstants.APPLICATION_OWNER_TITLE)
				.setPositiveButton("Rate this app :-)", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						AppStoreUtil.goToMarket(getApplicationContext(), getPackageName());

					}
				})
				.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (AdConfigManager.TO_SHOW_ADS) {
							AdFactory.showInterstitialAd();
						}
						// finish is called whether or not an interstitial was shown.
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * To read a text file from assets
	 * 
	 * @param filePath
	 * @return String
	 */
	protected String readStringFileFromAssets(String filePath) {
		return FileReaderUtil.readStringFileFromAssets(getApplicationContext(), filePath);
	}

	/**
	 * To get a readable song name from a filename: removes digits, turns underscores into spaces and capitalizes each word.
	 * 
	 * @param fileName
	 * @return String
	 */
	public String getDisplaybleSongName(String fileName) {
		// Example: "my_song_02" loses its digits to become "my_song_", then "my song ", and
		// capEachWord returns "My Song".
		return capEachWord(fileName.replaceAll("\\d+", "").replace("_", " "));
	}

	/**
	 * To capitalize the first letter of each word
	 * 
	 * @param s
	 * @return String
	 */
	public String capEachWord(String s) {
		// Splits on single spaces, so runs of spaces give empty tokens, which are skipped. Words
		// are rejoined with one space and the trailing space is trimmed. Example: "a  b" gives
		// tokens [a, , b] and returns "A B"; an empty string returns an empty string. Only each
		// first character changes case.
		String result = "";
		String delimiter = " "; // Space.

		String[] tokens = s.split(delimiter);

		for (String token : tokens) {
			if (token.isEmpty()) {
				continue;
			}
			result += Character.toUpperCase(token.charAt(0)) + token.substring(1) + " ";
		}

		return result.trim();
	}

}
