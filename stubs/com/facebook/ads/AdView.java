// Stand-in for Facebook Audience Network's banner AdView (ad service, not rebuilt): a plain view that answers its load
// until it is destroyed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View implements Ad {

	private final String placementId;
	private AdListener adListener;
	private boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed) {
				return;
			}
			if (TextUtils.isEmpty(placementId)) {
				adListener.onError(this, new AdError("No placement id"));
			} else {
				adListener.onAdLoaded(this);
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
