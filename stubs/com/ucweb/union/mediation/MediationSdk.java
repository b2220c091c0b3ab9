package com.ucweb.union.mediation;

import android.content.Context;

/** Stand-in for the ad mediation SDK (ads are not rebuilt): nothing to start. */
public class MediationSdk {
	public static void start(Context context) {
	}
}
