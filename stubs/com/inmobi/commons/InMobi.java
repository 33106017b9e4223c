// Stand-in for the legacy InMobi SDK's entry point (ad service, not rebuilt): logs what it is given.
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public class InMobi {

	public static void initialize(Activity activity, String accountId) {
		Log.i("InMobi", "initialize " + accountId);
	}
}
