/*
 * Subclass of the SDK's AccessTokenTracker bound to a FacebookShareManager; its change callback is
 * empty, so token changes cause no action here.
 */
package com.jallatro.mypay;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * Access token change tracker
 * 
 */
final class AccessTokenChangeTracker extends AccessTokenTracker {
	final FacebookShareManager manager;

	AccessTokenChangeTracker(FacebookShareManager facebookshareManager) {
		super();
		manager = facebookshareManager;
	}

	@Override
	protected final void onCurrentAccessTokenChanged(AccessToken accesstoken,
			AccessToken accesstoken1) {
	}
}
