/*
 * Profile tracker bound to a FacebookShareManager; on any profile change it only writes one
 * verbose log line and ignores both the old and new profiles.
 */
package com.jallatro.mypay;

import android.util.Log;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

/**
 * Profile change tracker
 * 
 */
final class ProfileChangeTracker extends ProfileTracker {
	final FacebookShareManager manager;

	ProfileChangeTracker(FacebookShareManager facebookshareManager) {
		super();
		manager = facebookshareManager;
	}

	@Override
	protected final void onCurrentProfileChanged(Profile profile0,
			Profile newProfile) {
		Log.v("facebook", "post a status update");
	}
}
