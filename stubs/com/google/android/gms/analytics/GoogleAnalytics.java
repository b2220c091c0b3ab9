package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for the analytics SDK (not rebuilt): it hands out trackers that keep their hits. */
public class GoogleAnalytics {
	private static final GoogleAnalytics instance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	/**
	 * Ignored, since hits are never dispatched.
	 */
	public void setLocalDispatchPeriod(int seconds) {
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
