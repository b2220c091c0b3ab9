package com.facebook;

/** Stand-in for the Facebook token tracker; the stand-in never changes a token behind the app. */
public abstract class AccessTokenTracker {
	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
