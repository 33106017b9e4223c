// Stand-in for Facebook Audience Network's InterstitialAd (ad service, not rebuilt): answers its load, and shows by logging.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {

	private final String placementId;
	private InterstitialAdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(placementId)) {
				adListener.onError(this, new AdError("No placement id"));
			} else {
				loaded = true;
				adListener.onAdLoaded(this);
			}
		});
	}

	/**
	 * Here it only logs and calls back; the real SDK opens a full-screen ad.
	 */
	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("FacebookAds", "interstitial shown: " + placementId);
			adListener.onInterstitialDisplayed(this);
		}
	}
}
