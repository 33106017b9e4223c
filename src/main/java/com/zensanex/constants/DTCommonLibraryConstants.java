package com.zensanex.constants;

import android.app.Activity;
import android.content.Context;

/**
 * Constants shared by every app of the library. CustomActivityWithActionBar fills them in onCreate,
 * and the ad factories read them.
 */
public class DTCommonLibraryConstants {

	public static Activity ACTIVITY = null;
	public static String PACKAGE_NAME = null;
	public static Context APPLICATION_CONTEXT = null;
	public static String APPLICATION_NAME = null;
	/**
	 * True when the package name ends in "pro".
	 */
	public static boolean IS_PAID_APP = false;

}
