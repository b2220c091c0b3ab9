package com.ucweb.union.mediation;

import android.app.Activity;

/** Stand-in for the mediation SDK's interstitial (only created by the app). */
public class MediationInterstitial {
	public MediationInterstitial(Activity activity) {
	}
}
