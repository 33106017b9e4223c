// Stand-in for Flurry analytics (client of a remote service, not reachable here): logs what it is given.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	public static class Builder {

		private boolean logEnabled;

		public Builder withLogEnabled(boolean logEnabled) {
			this.logEnabled = logEnabled;
			return this;
		}

		public Builder withListener(FlurryAgentListener listener) {
			return this;
		}

		public void build(Context context, String apiKey) {
			Log.i("FlurryAgent", "build " + apiKey + ", log enabled " + logEnabled);
		}
	}
}
