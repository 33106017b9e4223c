// Stand-in for Flurry ads' FlurryAdBanner (ad service, not rebuilt): no view itself; displayAd puts a plain
// banner view into the group it was made with.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class FlurryAdBanner {

	static final int ERROR_NO_AD_SPACE = 1;

	private final ViewGroup group;
	private final String adSpace;
	private final View bannerView;
	private FlurryAdBannerListener listener;

	public FlurryAdBanner(Context context, ViewGroup group, String adSpace) {
		this.group = group;
		this.adSpace = adSpace;
		this.bannerView = new View(context);
	}

	public void setListener(FlurryAdBannerListener listener) {
		this.listener = listener;
	}

	public void fetchAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adSpace)) {
				listener.onError(this, FlurryAdErrorType.FETCH, ERROR_NO_AD_SPACE);
			} else {
				listener.onFetched(this);
			}
		});
	}

	public void displayAd() {
		group.removeAllViews();
		group.addView(bannerView);
	}

	public void destroy() {
		group.removeView(bannerView);
	}
}
