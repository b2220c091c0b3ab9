package com.facebook;

/** Stand-in for the Facebook profile tracker; the stand-in never changes a profile behind the app. */
public abstract class ProfileTracker {
	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
