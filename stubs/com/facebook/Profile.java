package com.facebook;

/** Stand-in for the Facebook profile of the signed-in local user. */
public final class Profile {
	private static Profile current;
	private final String name;

	public Profile(String name) {
		this.name = name;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		current = profile;
	}

	public String getName() {
		return name;
	}
}
