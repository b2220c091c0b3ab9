package com.inmobi.monetization;

import android.app.Activity;

/**
 * Stand-in for an InMobi interstitial: loading succeeds at once; a shown ad reports its screen
 * shown and, when the user leaves it, dismissed. Showing an ad that is not loaded fails with NO_FILL.
 */
public class IMInterstitial {
	private IMInterstitialListener listener;
	private boolean loaded;

	public IMInterstitial(Activity activity, String propertyId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		loaded = true;
		listener.onInterstitialLoaded(this);
	}

	public void show() {
		if (!loaded) {
			listener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
			return;
		}
		loaded = false;
		listener.onShowInterstitialScreen(this);
		// Dismissed follows shown at once; the SDK waits for the user.
		listener.onDismissInterstitialScreen(this);
	}
}
