package com.zensanex.log;

import android.util.Log;

/**
 * Writes to Android's log at debug level.
 */
public class DebugLog {

	private static final String TAG = "DebugLog";

	public static void log(String message) {
		Log.d(TAG, message);
	}
}
