package com.inmobi.commons;

import android.app.Activity;

/** Stand-in for the InMobi SDK (ads are not rebuilt): nothing to initialise. */
public class InMobi {
	public static void initialize(Activity activity, String propertyId) {
	}
}
