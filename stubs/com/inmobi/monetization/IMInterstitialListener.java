package com.inmobi.monetization;

import java.util.Map;

/** Stand-in for InMobi's interstitial listener. */
public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode error);

	void onInterstitialInteraction(IMInterstitial interstitial, Map params);

	void onShowInterstitialScreen(IMInterstitial interstitial);

	void onDismissInterstitialScreen(IMInterstitial interstitial);

	void onLeaveApplication(IMInterstitial interstitial);
}
