// Stand-in for the AdMob SDK's banner (no network here): it keeps what it was asked.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public final AdSize size;
	public final String adUnitId;
	public AdRequest lastRequest;
	public int loads;
	public boolean destroyed;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
		loads++;
	}

	public void destroy() {
		destroyed = true;
	}
}
