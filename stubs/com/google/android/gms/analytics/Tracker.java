package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for an analytics tracker: sent hits are kept in {@link #sentHits} instead of dispatched. */
public class Tracker {
	public final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

	/**
	 * These three switches are ignored.
	 */
	public void enableExceptionReporting(boolean enable) {
	}

	public void enableAdvertisingIdCollection(boolean enable) {
	}

	public void enableAutoActivityTracking(boolean enable) {
	}

	public void send(Map<String, String> hit) {
		sentHits.add(hit);
	}
}
