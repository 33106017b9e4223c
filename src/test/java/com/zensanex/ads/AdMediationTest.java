/*
 * Tests the mediation through the activity and each network's factory, with every SDK answering
 * its load on the main looper. launchWithAds builds the activity, then writes every id, a new
 * banner layout and cleared received flags into the static constants and turns ads on last.
 * prioritise replaces a list's order, answerRequests delivers the answers, and logged searches
 * ShadowLog. The state is static, so each test rebuilds it with launchWithAds before it sets its
 * own priorities.
 */
package com.zensanex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.zensanex.CustomActivityWithActionBar;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.ads.impl.FacebookAdFactory;
import com.zensanex.ads.impl.InmobiAdFactory;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * AdNetwork builds its factories once in a sandbox; each new activity gets ad objects built with
 * the ids set then, and MoPub's banner id is read on each request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

	/** What a game does after its own super.onCreate, before it fills the priority lists. */
	public static CustomActivityWithActionBar launchWithAds() {
		// Off while the activity is built, so creation asks for no ads before a banner layout
		// exists.
		AdConfigManager.TO_SHOW_ADS = false;
		CustomActivityWithActionBar activity = Robolectric.buildActivity(CustomActivityWithActionBar.class).setup().get();
		DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID = "admob-banner";
		DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID = "admob-interstitial";
		DTGamesLibraryConstants.HOUSE_AD_BANNER_PUBLISHER_ID = "house-banner";
		DTGamesLibraryConstants.HOUSE_AD_INTERSTITIAL_PUBLISHER_ID = "house-interstitial";
		DTGamesLibraryConstants.FACEBOOK_BANNER_PLACEMENT_ID = "facebook-banner";
		DTGamesLibraryConstants.FACEBOOK_INTERSTITIAL_PLACEMENT_ID = "facebook-interstitial";
		DTGamesLibraryConstants.INMOBI_APP_ID = "inmobi-app";
		DTGamesLibraryConstants.INMOBI_BANNER_PLACEMENT_ID = "1001";
		DTGamesLibraryConstants.INMOBI_INTERSTITIAL_PLACEMENT_ID = "1002";
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = "mopub-banner";
		DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID = "mopub-interstitial";
		// A new layout at each launch, so the child counts checked later start from zero.
		LinearLayout bannerLayout = new LinearLayout(activity);
		activity.setContentView(bannerLayout);
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = bannerLayout;
		// Cleared so that an ad still held from an earlier test does not count as received.
		AdConfigManager.IS_BANNER_RECIEVED = false;
		AdConfigManager.IS_INTERSTITIAL_RECIEVED = false;
		AdConfigManager.TO_SHOW_ADS = true;
		// Cleared after the launch, so logged() sees only what the test itself triggers.
		ShadowLog.clear();
		return activity;
	}

	public static void prioritise(List<AdNetwork> priorityList, AdNetwork... networks) {
		// Clear, then add: prioritise(list, ADMOB, MOPUB) leaves exactly [ADMOB, MOPUB], whatever
		// the list held before.
		priorityList.clear();
		priorityList.addAll(Arrays.asList(networks));
	}

	/** The SDKs answer on the main looper. */
	public static void answerRequests() {
		// Runs the tasks the SDKs posted, so listener callbacks happen here and not during the
		// request.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// The tag must match exactly, but the text only as a substring of the message.
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static LinearLayout bannerLayout() {
		return AdConfigManager.BANNER_AD_LINEAR_LAYOUT;
	}

	@Test
	public void firstLoadAsksOnlyTheTopNetworksThenRestoresTheLists() {
		CustomActivityWithActionBar activity = launchWithAds();
		prioritise(AdConfigManager.bannerAdNetworkPriorityList, AdNetwork.ADMOB, AdNetwork.MOPUB);
		prioritise(AdConfigManager.interstitialAdNetworkPriorityList, AdNetwork.ADMOB, AdNetwork.MOPUB);

		activity.refreshAllAds(); // the only call in the test run: the first load of the process

		assertTrue(logged("ErrorLog", "getBannerAd called. For AdMob"));
		assertFalse(logged("ErrorLog", "getBannerAd called. For Mopub"));
		assertTrue(logged("ErrorLog", "getInterstitialAd called. For Admob"));
		assertFalse(logged("ErrorLog", "getInterstitialAd called. For Mopub"));
		// Both lists are expected back in full and in the order that prioritise gave.
		assertEquals(Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB), AdConfigManager.bannerAdNetworkPriorityList);
		assertEquals(Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB), AdConfigManager.interstitialAdNetworkPriorityList);

		// A second refresh in the same process is expected to ask MoPub as well.
		activity.refreshAllAds();
		assertTrue(logged("ErrorLog", "getBannerAd called. For Mopub"));
	}

	@Test
	public void bannerGoesToTheTopNetworkThatDelivers() {
		CustomActivityWithActionBar activity = launchWithAds();
		prioritise(AdConfigManager.bannerAdNetworkPriorityList, AdNetwork.FACEBOOK, AdNetwork.ADMOB);

		activity.refreshBannerAd();
		answerRequests();

		// AdMob answered after Facebook and left Facebook's banner in place
		assertTrue(logged("ErrorLog", "AdMobAdFactory: onAdLoaded Banner"));
		// Facebook is first in the list, so AdMob's later banner must leave Facebook's view in
		// place as the only child.
		assertSame(AdNetwork.FACEBOOK, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(1, bannerLayout().getChildCount());
		assertSame(FacebookAdFactory.facebookBannerAdView, bannerLayout().getChildAt(0));
	}

	@Test
	public void networkWithoutIdFailsAndTheNextFills() {
		CustomActivityWithActionBar activity = launchWithAds();
		// With no id, MoPub's request fails, and AdMob, next in the list, is expected to fill the
		// layout.
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = null;
		prioritise(AdConfigManager.bannerAdNetworkPriorityList, AdNetwork.MOPUB, AdNetwork.ADMOB);

		activity.refreshBannerAd();
		answerRequests();

		assertTrue(logged("ErrorLog", "MobPubAdFactory: onBannerFailed"));
		assertSame(AdNetwork.ADMOB, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(AdView.class, bannerLayout().getChildAt(0).getClass());
	}

	@Test
	public void higherNetworksLateBannerReplacesTheHolder() {
		launchWithAds();
		prioritise(AdConfigManager.bannerAdNetworkPriorityList, AdNetwork.ADMOB, AdNetwork.FACEBOOK);
		// The factory is called directly, so only Facebook is asked and its banner becomes the
		// holder.
		AdNetwork.FACEBOOK.getAdNetworkClient().getBannerAd(bannerLayout());
		answerRequests();
		assertSame(AdNetwork.FACEBOOK, AdConfigManager.BANNER_AD_NETWORK);

		// ADMOB has index 0 and FACEBOOK index 1, so the earlier holder does not stand higher:
		// AdMob's banner replaces it, and the layout keeps one view, now an AdView.
		AdNetwork.ADMOB.getAdNetworkClient().getBannerAd(bannerLayout());
		answerRequests();

		assertSame(AdNetwork.ADMOB, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(1, bannerLayout().getChildCount());
		assertEquals(AdView.class, bannerLayout().getChildAt(0).getClass());
	}

	@Test
	public void interstitialHolderShowsItAndLoadsTheNext() {
		CustomActivityWithActionBar activity = launchWithAds();
		prioritise(AdConfigManager.interstitialAdNetworkPriorityList, AdNetwork.ADMOB, AdNetwork.MOPUB);
		activity.refreshInterstitialAds();
		answerRequests();
		assertTrue(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		assertSame(AdNetwork.ADMOB, AdConfigManager.INTERSTITIAL_AD_NETWORK);

		// The flag drops as the ad is shown and becomes true again once the next load, started by
		// the show, is answered.
		AdFactory.showInterstitialAd();

		assertTrue(logged("ErrorLog", "AdMobAdFactory: onAdOpened Interstitial"));
		assertFalse(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		answerRequests();
		assertTrue(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
	}

	@Test
	public void eachNetworksFactoryLoadsABannerAndAnInterstitialAndShowsIt() {
		launchWithAds();
		AdNetwork.values(); // the factories are built with this activity, which is then recreated
		// A second launch makes the current activity differ from the one present when the
		// factories were built; the context check below expects the current one.
		launchWithAds();
		// MOBFOX is left out because it has no client.
		AdNetwork[] networks = { AdNetwork.ADMOB, AdNetwork.HOUSE, AdNetwork.FACEBOOK, AdNetwork.FLURRY, AdNetwork.INMOBI, AdNetwork.MOPUB };
		for (AdNetwork network : networks) {
			assertFactoryLoadsAndShows(network.getAdNetworkClient(), network);
		}
		// the legacy InMobi factory, which a caller creates itself
		assertFactoryLoadsAndShows(new InmobiAdFactory(), AdNetwork.INMOBI);
	}

	private static void assertFactoryLoadsAndShows(AdManager factory, AdNetwork expected) {
		String name = factory.getClass().getSimpleName();
		AdConfigManager.IS_BANNER_RECIEVED = false;
		AdConfigManager.IS_INTERSTITIAL_RECIEVED = false;
		// Each factory starts from an empty layout and cleared flags, so the single child found
		// afterwards is its own banner.
		bannerLayout().removeAllViews();

		factory.getBannerAd(bannerLayout());
		factory.getInterstitialAd();
		// Both requests are made before one idle, so their answers arrive together.
		answerRequests();
		assertSame(name, expected, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(name, 1, bannerLayout().getChildCount());
		assertSame(name, DTGamesLibraryConstants.ACTIVITY, bannerLayout().getChildAt(0).getContext());
		assertSame(name, expected, AdConfigManager.INTERSTITIAL_AD_NETWORK);
		assertTrue(name, AdConfigManager.IS_INTERSTITIAL_RECIEVED);

		factory.showInterstitialAd();
		// Showing clears the received flag; the answer to the next load sets it again.
		assertFalse(name, AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		answerRequests();
		assertTrue(name, AdConfigManager.IS_INTERSTITIAL_RECIEVED);
	}

	@Test
	public void networkIdsMapAndMobFoxHasNoClient() {
		CustomActivityWithActionBar activity = launchWithAds();
		for (int id = 1; id <= 7; id++) {
			// Ids 1 to 7 each map back to a network with that id, and 8 maps to none.
			assertEquals(Integer.valueOf(id), AdNetwork.ADMOB.getByNetworkId(id).getNetworkId());
		}
		assertNull(AdNetwork.ADMOB.getByNetworkId(8));
		assertNull(AdNetwork.MOBFOX.getAdNetworkClient());

		prioritise(AdConfigManager.bannerAdNetworkPriorityList, AdNetwork.MOBFOX, AdNetwork.ADMOB);
		// MobFox is first and has a null client; the failure is expected to be caught and logged
		// in AdFactory.getBannerAd rather than thrown out of the refresh.
		activity.refreshBannerAd();
		assertTrue(logged("ErrorLog", "Exception Caught in AdFactory.getBannerAd"));
	}

	@Test
	public void tabletMeansALargeScreen() {
		assertFalse(AdConfigManager.isTablet(RuntimeEnvironment.getApplication()));
		// The default qualifiers give a normal screen; "large" gives SCREENLAYOUT_SIZE_LARGE,
		// which passes the >= check in isTablet.
		RuntimeEnvironment.setQualifiers("large");
		assertTrue(AdConfigManager.isTablet(RuntimeEnvironment.getApplication()));
	}
}
