// Stand-in for the legacy InMobi SDK's IMBanner (ad service, not rebuilt): a plain view that answers its load.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class IMBanner extends View {

	private final String appId;
	private IMBannerListener listener;

	public IMBanner(Activity activity, String appId, int slotSize) {
		super(activity);
		this.appId = appId;
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(appId)) {
				listener.onBannerRequestFailed(this, IMErrorCode.INVALID_APP_ID);
			} else {
				listener.onBannerRequestSucceeded(this);
			}
		});
	}
}
