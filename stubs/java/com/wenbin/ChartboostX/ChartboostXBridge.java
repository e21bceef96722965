// Stand-in for the game's Chartboost ad bridge: it keeps what it was initialised with.
package com.wenbin.ChartboostX;

import android.app.Activity;

public class ChartboostXBridge {
	public static Activity activity;

	public static void initChartboostXBridge(Activity activity) {
		ChartboostXBridge.activity = activity;
	}
}
