/*
 * Keeps one shared manager instance, created on the first call. Each getInstance call also
 * replaces the static interstitial with a new one built for the given activity.
 */
package com.jallatro.mypay;

import com.ucweb.union.mediation.MediationInterstitial;
import com.jallatro.moto3d2.ninegame.test.MainActivity;

public final class InterstitialAdManager {
	public static InterstitialAdManager instance;
	static MediationInterstitial interstitial;

	public static InterstitialAdManager getInstance(MainActivity ins) {
		interstitial = new MediationInterstitial(ins);
		if (instance == null)
			instance = new InterstitialAdManager();
		return instance;
	}
}
