// Stand-in for InMobi SDK 7's InMobiInterstitial (ad service, not rebuilt): answers its load, and shows by logging.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class InMobiInterstitial {

	public interface InterstitialAdListener2 {

		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

		void onAdReceived(InMobiInterstitial ad);

		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdDisplayFailed(InMobiInterstitial ad);

		void onAdWillDisplay(InMobiInterstitial ad);

		void onAdDisplayed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onAdDismissed(InMobiInterstitial ad);

		void onUserLeftApplication(InMobiInterstitial ad);
	}

	private final long placementId;
	private final InterstitialAdListener2 listener;
	private boolean ready;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
		this.placementId = placementId;
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (placementId > 0) {
				ready = true;
				listener.onAdLoadSucceeded(this);
			} else {
				listener.onAdLoadFailed(this, new InMobiAdRequestStatus("Invalid placement id " + placementId));
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Only logs, where the real SDK shows a full-screen ad, and onAdDismissed is never called, so
	 * the ad never reports closing.
	 */
	public void show() {
		if (ready) {
			ready = false;
			Log.i("InMobiAds", "interstitial shown: " + placementId);
			listener.onAdDisplayed(this);
		}
	}
}
