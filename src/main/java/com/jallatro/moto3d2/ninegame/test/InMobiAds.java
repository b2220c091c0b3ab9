/*
 * Starts the InMobi SDK and requests an interstitial when built, then lets any caller show it
 * through the static showAd. Each loadAd call replaces the shared static interstitial with a new
 * one wired to a fresh InMobiListener, whose callbacks reach InMobiHandler.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Handler;
import android.view.View;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

public final class InMobiAds {

    private static IMInterstitial interstitial;
    
    private InMobiListener listener;
    
    MainActivity activity;
    
    /**
     * Created during field initialization, before the constructor calls loadAd, so listener
     * callbacks always find a handler.
     */
    Handler handler = new InMobiHandler(this);
    
    public InMobiAds(MainActivity activity) {
    	this.activity = activity;
    	
    	InMobi.initialize(activity, "YOUR_INMOBI_PROPERTY_ID");
    	loadAd();
    }
    
    public static void showAd(View view){
        if (interstitial != null)
            interstitial.show();
    }
    
    public final void loadAd() {
    	
    	interstitial = new IMInterstitial(activity, "YOUR_INMOBI_PROPERTY_ID");
    	/* Set the listener */
    	listener = new InMobiListener(this);
        interstitial.setIMInterstitialListener(listener);
        
        /* Send an asynchronous ad request. */
        interstitial.loadInterstitial();
    }
}
