// Stand-in for the TapContext ad SDK's callback.
package com.tapcontext;

public interface AdCallback {
	void onAdNotShown();

	void onAdShown();

	void onAdClose();

	void onAdClicked();
}
