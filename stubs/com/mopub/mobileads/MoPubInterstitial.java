// Stand-in for MoPub's MoPubInterstitial (ad service, not rebuilt): answers its load, and shows by logging.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class MoPubInterstitial {

	public interface InterstitialAdListener {

		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
			} else {
				ready = true;
				listener.onInterstitialLoaded(this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Logs instead of displaying a full-screen ad as MoPub does, and onInterstitialDismissed never
	 * follows onInterstitialShown.
	 */
	public void show() {
		if (ready) {
			ready = false;
			Log.i("MoPub", "interstitial shown: " + adUnitId);
			listener.onInterstitialShown(this);
		}
	}
}
