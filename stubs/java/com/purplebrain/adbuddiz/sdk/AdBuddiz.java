// Stand-in for the AdBuddiz ad SDK (no network here): it counts the ads asked for.
package com.purplebrain.adbuddiz.sdk;

public class AdBuddiz {
	private static final AdBuddiz instance = new AdBuddiz();
	public int shown;

	public static AdBuddiz getInstance() {
		return instance;
	}

	public void showAd() {
		shown++;
	}
}
