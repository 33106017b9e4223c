// Stand-in for Flurry analytics' FlurryAgentListener (client of a remote service, not reachable here).
package com.flurry.android;

public interface FlurryAgentListener {

	void onSessionStarted();
}
