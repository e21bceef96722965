// Stand-in for the game's custom pop-up bridge: it keeps what it was initialised with.
package com.kayabit.CustomPopupX;

import android.app.Activity;

public class CustomPopupX {
	public static Activity activity;

	public static void initCustomPopupX(Activity activity) {
		CustomPopupX.activity = activity;
	}
}
