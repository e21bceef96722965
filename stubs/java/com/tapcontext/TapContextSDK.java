// Stand-in for the TapContext ad SDK (no network here): it has no ad to show.
package com.tapcontext;

import android.content.Context;

public class TapContextSDK {
	public static boolean initialized;

	public TapContextSDK(Context context) {
	}

	public void initialize() {
		initialized = true;
	}

	public void showAd(AdCallback callback) {
		callback.onAdNotShown();
	}
}
