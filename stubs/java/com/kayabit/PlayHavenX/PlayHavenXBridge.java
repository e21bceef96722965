// Stand-in for the game's PlayHaven bridge: it keeps what it was initialised with.
package com.kayabit.PlayHavenX;

import android.app.Activity;

public class PlayHavenXBridge {
	public static Activity activity;

	public static void initPlayHavenX(Activity activity, Object listener) {
		PlayHavenXBridge.activity = activity;
	}
}
