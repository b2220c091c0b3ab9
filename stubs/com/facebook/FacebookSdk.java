package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK (sign-in and sharing are not rebuilt): nothing to initialise. */
public final class FacebookSdk {
	/**
	 * Does nothing here; the SDK's other classes throw until this has run.
	 */
	public static void sdkInitialize(Context context) {
	}
}
