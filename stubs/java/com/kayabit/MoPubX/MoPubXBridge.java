// Stand-in for the game's MoPub ad bridge: it keeps what it was initialised with.
package com.kayabit.MoPubX;

import android.app.Activity;

import com.mopub.mobileads.MoPubView;

public class MoPubXBridge {
	public static Activity activity;

	public static void initMoPubX(Activity activity, MoPubView view) {
		MoPubXBridge.activity = activity;
	}
}
