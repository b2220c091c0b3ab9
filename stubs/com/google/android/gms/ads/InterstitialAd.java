package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for an interstitial ad: loading succeeds at once, and a shown ad reports that it
 * opened and, when the user leaves it, that it closed.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onAdOpened();
			// Closed follows opened at once; the SDK waits until the user leaves.
			listener.onAdClosed();
		}
	}
}
