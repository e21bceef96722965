// Stand-in for the MoPub ad SDK's banner.
package com.mopub.mobileads;

public class MoPubView {
	public boolean destroyed;

	public void destroy() {
		destroyed = true;
	}
}
