package com.zensanex.log;

import android.util.Log;

/**
 * Writes to Android's log at error level.
 */
public class ErrorLog {

	private static final String TAG = "ErrorLog";

	public static void log(String message) {
		log(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.e(tag, message);
	}
}
