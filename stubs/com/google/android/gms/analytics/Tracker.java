// Stand-in for Google Analytics' Tracker (client of a remote service, not reachable here): logs what it is given.
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {

	public void enableAutoActivityTracking(boolean enabled) {
		Log.i(GoogleAnalytics.TAG, "enableAutoActivityTracking " + enabled);
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		Log.i(GoogleAnalytics.TAG, "enableAdvertisingIdCollection " + enabled);
	}
}
