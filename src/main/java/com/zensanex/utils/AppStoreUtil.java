package com.zensanex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppStoreUtil {

	/**
	 * Opens the store page of the package. The context may be the application context, so the
	 * store starts in a new task.
	 */
	public static void goToMarket(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
