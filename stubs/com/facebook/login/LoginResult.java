package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for a Facebook sign-in result. */
public class LoginResult {
	private final AccessToken accessToken;

	/**
	 * Takes only the token, while the SDK's constructor also takes the sets of granted and
	 * declined permissions.
	 */
	public LoginResult(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	@Override
	public String toString() {
		return " " + accessToken.getUserId();
	}
}
