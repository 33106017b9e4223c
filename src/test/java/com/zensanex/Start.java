/*
 * Builds the activity first and only then sets the ids, fills both priority lists and installs a
 * banner layout, the order a game follows. The first refresh then asks the networks, and idling
 * the main looper lets the SDKs answer. It then sends the back key and prints the title, the
 * banner view's class, the network holding each ad and the exit dialog's texts, without asserting
 * anything.
 */
package com.zensanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The start, not a test: Robolectric launches the launcher activity, a game's set-up runs after its
 * super.onCreate, the ads answer, the back key is sent, and what the screen holds is printed.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		CustomActivityWithActionBar activity = Robolectric.buildActivity(CustomActivityWithActionBar.class).setup().get();

		DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID = "admob-banner-placeholder";
		DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID = "admob-interstitial-placeholder";
		DTGamesLibraryConstants.FACEBOOK_BANNER_PLACEMENT_ID = "facebook-banner-placeholder";
		DTGamesLibraryConstants.FACEBOOK_INTERSTITIAL_PLACEMENT_ID = "facebook-interstitial-placeholder";
		DTGamesLibraryConstants.INMOBI_BANNER_PLACEMENT_ID = "1000";
		DTGamesLibraryConstants.INMOBI_INTERSTITIAL_PLACEMENT_ID = "1001";
		// addAll appends, so any entries these static lists already hold stay ahead of the ones
		// given here: banners from Facebook, AdMob, InMobi and interstitials from AdMob, Facebook.
		AdConfigManager.bannerAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.FACEBOOK, AdNetwork.ADMOB, AdNetwork.INMOBI));
		AdConfigManager.interstitialAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.ADMOB, AdNetwork.FACEBOOK));
		LinearLayout bannerLayout = new LinearLayout(activity);
		// The layout becomes the screen's content and the shared banner layout, and both must be
		// in place before ads are turned on and refreshed.
		activity.setContentView(bannerLayout);
		AdConfigManager.TO_SHOW_ADS = true;
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = bannerLayout;
		activity.refreshAllAds();
		// Delivers the answers the SDKs posted, so the banner and interstitial holders are set
		// before printing.
		shadowOf(Looper.getMainLooper()).idle();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

		System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
		// getChildAt(0) is null when no banner was added, and this line then throws a
		// NullPointerException.
		System.out.println("Banner layout holds: " + bannerLayout.getChildAt(0).getClass().getName());
		System.out.println("Banner from: " + AdConfigManager.BANNER_AD_NETWORK + ", interstitial from: " + AdConfigManager.INTERSTITIAL_AD_NETWORK);
		System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		System.out.println("Buttons: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + " | "
				+ dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText() + " | " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
	}
}
