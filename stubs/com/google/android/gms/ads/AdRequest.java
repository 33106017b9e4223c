// Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt): an empty request, and why a load fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdRequest {

	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** Answers later on the main thread: loaded when there is an ad unit id, else an invalid request. */
	void answer(final String adUnitId, final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
			} else {
				listener.onAdLoaded();
			}
		});
	}
}
