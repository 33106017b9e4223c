// Stand-in for Google Mobile Ads' banner AdView (ad service, not rebuilt): a plain view that answers its load
// until it is destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdListener adListener;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		adRequest.answer(adUnitId, new AdListener() {
			@Override
			public void onAdLoaded() {
				if (!destroyed) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				if (!destroyed) {
					adListener.onAdFailedToLoad(errorCode);
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
