// Stand-in for the Tap for Tap ad SDK's interstitial (no network here): it keeps what it was asked.
package com.tapfortap;

import android.content.Context;

public class Interstitial {
	public static Interstitial last;
	public Context context;
	public boolean shown;

	public static Interstitial create(Context context) {
		last = new Interstitial();
		last.context = context;
		return last;
	}

	public void showAndLoad() {
		shown = true;
	}
}
