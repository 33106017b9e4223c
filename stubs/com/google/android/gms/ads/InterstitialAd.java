// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not rebuilt): answers its load, and shows by logging.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** The answer goes to the listener set when it arrives. */
	public void loadAd(AdRequest adRequest) {
		adRequest.answer(adUnitId, new AdListener() {
			@Override
			public void onAdLoaded() {
				loaded = true;
				adListener.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				adListener.onAdFailedToLoad(errorCode);
			}
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("GoogleMobileAds", "interstitial shown: " + adUnitId);
			adListener.onAdOpened();
		}
	}
}
