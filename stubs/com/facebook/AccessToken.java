package com.facebook;

import java.util.Set;

/** Stand-in for the Facebook access token: the signed-in local user's id and permissions. */
public final class AccessToken {
	private static AccessToken current;
	private final String userId;
	private final Set<String> permissions;

	public AccessToken(String userId, Set<String> permissions) {
		this.userId = userId;
		this.permissions = permissions;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}

	/**
	 * Does nothing here; the SDK refreshes the token and its permissions from the server.
	 */
	public static void refreshCurrentAccessTokenAsync() {
	}

	public String getUserId() {
		return userId;
	}

	public Set<String> getPermissions() {
		return permissions;
	}
}
