/*
 * Drives CustomActivityWithActionBar with Robolectric and checks what it leaves in the static
 * constants, the log, the action bar and the exit dialog. The SDK and analytics classes it calls
 * write each call to the log, so most checks search ShadowLog by tag and text. The ad helpers come
 * from AdMediationTest: they set ids and a banner layout after the activity is built, and they
 * answer requests by running the main looper.
 */
package com.zensanex;

import static com.zensanex.ads.AdMediationTest.answerRequests;
import static com.zensanex.ads.AdMediationTest.launchWithAds;
import static com.zensanex.ads.AdMediationTest.logged;
import static com.zensanex.ads.AdMediationTest.prioritise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityWithActionBarTest {

	@Before
	public void adsOff() {
		// AdConfigManager's fields are static and keep their values from one test to the next, so
		// each test starts with ads off and no layout. Ads on with no layout makes creation throw,
		// as the next-but-one test expects.
		AdConfigManager.TO_SHOW_ADS = false;
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = null;
		// Cleared so that logged() finds only entries written during this test.
		ShadowLog.clear();
	}

	private static CustomActivityWithActionBar launch() {
		return Robolectric.buildActivity(CustomActivityWithActionBar.class).setup().get();
	}

	private static AlertDialog pressBack(CustomActivityWithActionBar activity) {
		// Only an ACTION_DOWN back event is sent; the test expects it to open the exit dialog,
		// which it reads back as the latest dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the work posted on the main looper, so any ad load or show started by the click is
		// answered before the checks.
		answerRequests();
	}

	@Test
	public void launchFillsTheConstantsAndStartsTheSdks() {
		// Set to true first, so the assertFalse below shows that the launch writes it for the
		// package com.zensanex.
		DTGamesLibraryConstants.IS_PAID_APP = true;

		CustomActivityWithActionBar activity = launch();

		assertSame(activity, DTCommonLibraryConstants.ACTIVITY);
		assertSame(activity.getApplicationContext(), DTCommonLibraryConstants.APPLICATION_CONTEXT);
		assertEquals("com.zensanex", DTCommonLibraryConstants.PACKAGE_NAME);
		assertEquals("DT Games", DTCommonLibraryConstants.APPLICATION_NAME);
		assertFalse(DTGamesLibraryConstants.IS_PAID_APP);
		assertEquals("DT Games", activity.getSupportActionBar().getTitle());
		// Each SDK class logs its call under its own tag, so these three checks show that the
		// launch initialised each SDK.
		assertTrue(logged("FacebookSdk", "sdkInitialize"));
		assertTrue(logged("FlurryAgent", "build"));
		assertTrue(logged("ElephantLib", DTGamesLibraryConstants.ELEPHANT_DATA_APP_KEY));
	}

	@Test
	public void adsWithoutBannerLayoutFailTheCreation() {
		AdConfigManager.TO_SHOW_ADS = true;
		try {
			// create() alone is enough to reach the expected RuntimeException with this exact
			// message.
			Robolectric.buildActivity(CustomActivityWithActionBar.class).create();
			// fail throws an AssertionError, which is not a RuntimeException, so the catch below
			// cannot swallow it.
			fail();
		} catch (RuntimeException e) {
			assertEquals("Banner Ad Layout Null", e.getMessage());
		}
	}

	@Test
	public void backKeyAsksBeforeExit() {
		CustomActivityWithActionBar activity = launch();
		AlertDialog dialog = pressBack(activity);
		assertEquals(DTGamesLibraryConstants.APPLICATION_OWNER_TITLE, shadowOf(dialog).getTitle());

		click(dialog, DialogInterface.BUTTON_POSITIVE);
		// The positive button opens this package's store page through an intent, which the shadow
		// application records, and it leaves the activity running.
		assertEquals("market://details?id=com.zensanex",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertFalse(activity.isFinishing());

		click(pressBack(activity), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		// The neutral button is tested with ads on and an AdMob interstitial loaded, because it is
		// expected to show that ad and then finish the activity.
		activity = launchWithAds();
		prioritise(AdConfigManager.interstitialAdNetworkPriorityList, AdNetwork.ADMOB);
		activity.refreshInterstitialAds();
		// Lets the interstitial load arrive before the dialog opens, so there is an ad to show.
		answerRequests();
		click(pressBack(activity), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(logged("ErrorLog", "AdMobAdFactory: onAdOpened Interstitial"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void readsAnAssetsText() {
		CustomActivityWithActionBar activity = launch();
		assertEquals("Love Me Do\nHelp!\n", activity.readStringFileFromAssets("songs.txt"));
		assertNull(activity.readStringFileFromAssets("missing.txt"));
	}

	@Test
	public void songNamesFromFileNames() {
		CustomActivityWithActionBar activity = launch();
		// The number prefix and underscores become spaces and each word is capitalised;
		// capEachWord also folds runs of spaces, so "twist   and  shout" gives "Twist And Shout".
		assertEquals("Love Me Do", activity.getDisplaybleSongName("01_love_me_do"));
		assertEquals("Twist And Shout", activity.capEachWord("twist   and  shout"));
	}

	@Test
	public void lifecycleReportsToAnalytics() {
		ActivityController<CustomActivityWithActionBar> controller = Robolectric.buildActivity(CustomActivityWithActionBar.class).setup();
		assertTrue(logged("GoogleAnalytics", "reportActivityStart"));
		assertTrue(logged("FacebookAppEvents", "activateApp"));

		// Pause comes before stop, in Android's lifecycle order, and each step is expected to
		// report to its analytics service.
		controller.pause().stop();
		assertTrue(logged("FacebookAppEvents", "deactivateApp"));
		assertTrue(logged("GoogleAnalytics", "reportActivityStop"));
	}
}
