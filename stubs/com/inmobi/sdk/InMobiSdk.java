// Stand-in for the InMobi SDK 7 entry point (ad service, not rebuilt): logs what it is given.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public class InMobiSdk {

	public enum LogLevel {
		DEBUG
	}

	public static void init(Context context, String accountId) {
		Log.i("InMobiSdk", "init " + accountId);
	}

	public static void setLogLevel(LogLevel logLevel) {
		Log.i("InMobiSdk", "setLogLevel " + logLevel);
	}
}
