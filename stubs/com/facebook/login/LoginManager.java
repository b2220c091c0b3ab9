package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.HashSet;

/**
 * Stand-in for Facebook sign-in: signing in signs in one local user and reports to the callback
 * registered through the CallbackManager.
 */
public class LoginManager {
	private static final String LOCAL_USER_ID = "100001";
	private static final String LOCAL_USER_NAME = "Local Player";
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * Signs in at once with no activity or dialog, grants every permission asked, and never
	 * cancels or fails.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		AccessToken token = new AccessToken(LOCAL_USER_ID, new HashSet<String>(permissions));
		AccessToken.setCurrentAccessToken(token);
		Profile.setCurrentProfile(new Profile(LOCAL_USER_NAME));
		if (callback != null) {
			callback.onSuccess(new LoginResult(token));
		}
	}
}
