package com.zensanex.ads;

import android.widget.LinearLayout;

/**
 * What every ad network's factory does.
 */
public interface AdManager {

	void getBannerAd(LinearLayout linearLayout);

	void getInterstitialAd();

	void showInterstitialAd();
}
