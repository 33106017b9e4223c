// Stand-in for MoPub's banner MoPubView (ad service, not rebuilt): a plain view that answers its load
// until it is destroyed.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class MoPubView extends View {

	public interface BannerAdListener {

		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener listener;
	private boolean destroyed;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	/** The answer goes to the listener set when it arrives. */
	public void loadAd() {
		final String requestedAdUnitId = adUnitId;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed) {
				return;
			}
			if (TextUtils.isEmpty(requestedAdUnitId)) {
				listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
			} else {
				listener.onBannerLoaded(this);
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
