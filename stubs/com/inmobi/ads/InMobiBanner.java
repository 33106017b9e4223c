// Stand-in for InMobi SDK 7's InMobiBanner (ad service, not rebuilt): a plain view that answers its load.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class InMobiBanner extends View {

	public interface BannerAdListener {

		void onAdLoadSucceeded(InMobiBanner ad);

		void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status);

		void onAdDisplayed(InMobiBanner ad);

		void onAdDismissed(InMobiBanner ad);

		void onAdInteraction(InMobiBanner ad, Map<Object, Object> params);

		void onUserLeftApplication(InMobiBanner ad);

		void onAdRewardActionCompleted(InMobiBanner ad, Map<Object, Object> rewards);
	}

	private final long placementId;
	private BannerAdListener listener;

	public InMobiBanner(Context context, long placementId) {
		super(context);
		this.placementId = placementId;
	}

	public void setListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void setBannerSize(int widthInDp, int heightInDp) {
	}

	/**
	 * Unlike the real SDK, no ad is fetched: any positive placement id succeeds on the main
	 * thread, and any other fails.
	 */
	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (placementId > 0) {
				listener.onAdLoadSucceeded(this);
			} else {
				listener.onAdLoadFailed(this, new InMobiAdRequestStatus("Invalid placement id " + placementId));
			}
		});
	}
}
