// Stand-in for the legacy InMobi SDK's IMInterstitial (ad service, not rebuilt): answers its load, and shows by logging.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class IMInterstitial {

	public enum State {
		INIT, READY
	}

	private final String appId;
	private IMInterstitialListener listener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String appId) {
		this.appId = appId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(appId)) {
				listener.onInterstitialFailed(this, IMErrorCode.INVALID_APP_ID);
			} else {
				state = State.READY;
				listener.onInterstitialLoaded(this);
			}
		});
	}

	public State getState() {
		return state;
	}

	/**
	 * Logs instead of showing a full-screen ad, and onDismissInterstitialScreen is never called.
	 */
	public void show() {
		if (state == State.READY) {
			state = State.INIT;
			Log.i("InMobi", "interstitial shown: " + appId);
			listener.onShowInterstitialScreen(this);
		}
	}
}
