/*
 * Forwards InMobi interstitial callbacks to the owner's handler as message codes, so the logging
 * and reloading in InMobiHandler run on the handler's thread rather than inside the SDK callback.
 * Codes 101 to 105 stand for loaded, failed, shown, dismissed and left application.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Message;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InMobiListener implements IMInterstitialListener {
    final InMobiAds owner;
    
    InMobiListener(InMobiAds inMobiAds) {
    	this.owner = inMobiAds;
    }

    @Override
    public final void onInterstitialLoaded(final IMInterstitial ad) {
	owner.handler.sendEmptyMessage(101);
    }

    @Override
    public final void onInterstitialFailed(final IMInterstitial ad, final IMErrorCode error) {
	// The error rides in obj, and InMobiHandler logs it.
	final Message msg = owner.handler.obtainMessage(102);
	msg.obj = error;
	owner.handler.sendMessage(msg);
    }

	/**
	 * Interactions post no message, so the handler never sees them.
	 */
	@Override
	public final void onInterstitialInteraction(IMInterstitial interstitial,
			Map params) {
	}

	@Override
	public final void onShowInterstitialScreen(IMInterstitial interstitial) {
		owner.handler.sendEmptyMessage(103);
	}

	@Override
	public final void onDismissInterstitialScreen(IMInterstitial interstitial) {
		// Code 104 makes the handler load the next ad.
		owner.handler.sendEmptyMessage(104);
	}

	@Override
	public final void onLeaveApplication(IMInterstitial interstitial) {
		owner.handler.sendEmptyMessage(105);
	}

}
