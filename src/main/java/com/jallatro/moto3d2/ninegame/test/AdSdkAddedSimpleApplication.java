/*
 * Application class that starts the mediation SDK in onCreate and then builds a shared Google
 * Analytics tracker.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ucweb.union.mediation.MediationSdk;

public class AdSdkAddedSimpleApplication extends Application {

	/**
	 * Builds the tracker only while it is null, holding the class lock so concurrent callers share
	 * one instance; an exception before newTracker returns leaves it null, so a later call tries
	 * again.
	 */
	synchronized public static Tracker getTracker(Context context) { 
        if (tracker == null) { 
        	try{
        		analytics = GoogleAnalytics.getInstance(context); 
                // Hits are batched and sent every 1800 seconds.
                analytics.setLocalDispatchPeriod(1800); 
                tracker = analytics.newTracker("UA-XXXXXXXX-X"); 
                tracker.enableExceptionReporting(true); 
                tracker.enableAdvertisingIdCollection(true); 
                tracker.enableAutoActivityTracking(true); 
        	}
        	catch(Exception e){
        		
        	}
        } 
        return tracker; 
    }  
	
	
	
	public static GoogleAnalytics analytics = null;
	public static Tracker tracker = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		
		
		MediationSdk.start(getApplicationContext());

		AdSdkAddedSimpleApplication.getTracker(this);
		
		
	}

}
