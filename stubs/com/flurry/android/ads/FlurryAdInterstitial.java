// Stand-in for Flurry ads' FlurryAdInterstitial (ad service, not rebuilt): answers its fetch, and shows by logging.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class FlurryAdInterstitial {

	private final String adSpace;
	private FlurryAdInterstitialListener listener;
	private boolean fetched;

	public FlurryAdInterstitial(Context context, String adSpace) {
		this.adSpace = adSpace;
	}

	public void setListener(FlurryAdInterstitialListener listener) {
		this.listener = listener;
	}

	public void fetchAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adSpace)) {
				listener.onError(this, FlurryAdErrorType.FETCH, FlurryAdBanner.ERROR_NO_AD_SPACE);
			} else {
				fetched = true;
				listener.onFetched(this);
			}
		});
	}

	/**
	 * Here it only logs and calls onDisplay; the real Flurry class shows a full-screen ad.
	 */
	public void displayAd() {
		if (fetched) {
			fetched = false;
			Log.i("FlurryAds", "interstitial shown: " + adSpace);
			listener.onDisplay(this);
		}
	}

	public void destroy() {
		fetched = false;
	}
}
