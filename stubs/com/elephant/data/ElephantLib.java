// Stand-in for Elephant Data analytics (client of a remote service, not reachable here): logs what it is given.
package com.elephant.data;

import android.app.Application;
import android.util.Log;

public class ElephantLib {

	public static void init(Application application, String appKey) {
		Log.i("ElephantLib", "init " + appKey);
	}
}
