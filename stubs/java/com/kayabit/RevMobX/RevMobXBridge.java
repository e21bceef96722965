// Stand-in for the game's RevMob ad bridge (no network here): it keeps what it was asked.
package com.kayabit.RevMobX;

import android.app.Activity;
import android.view.ViewGroup;

public class RevMobXBridge {
	public static RevMobXBridge remob;
	public static int fullScreenShown;
	public Activity activity;
	public ViewGroup banner;
	public Activity adLinkOpenedFor;

	public static void initRevMobX(Activity activity, ViewGroup banner) {
		remob = new RevMobXBridge();
		remob.activity = activity;
		remob.banner = banner;
	}

	public void openAdLink(Activity activity, Object listener) {
		adLinkOpenedFor = activity;
	}

	public static void showFullScreen() {
		fullScreenShown++;
	}
}
