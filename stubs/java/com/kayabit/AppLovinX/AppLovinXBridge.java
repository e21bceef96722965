// Stand-in for the game's AppLovin ad bridge: it keeps what it was initialised with.
package com.kayabit.AppLovinX;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;

public class AppLovinXBridge {
	public static Activity activity;
	public static AppLovinAdView adView;

	public static void initAppLovinX(Activity activity, AppLovinAdView adView) {
		AppLovinXBridge.activity = activity;
		AppLovinXBridge.adView = adView;
	}
}
