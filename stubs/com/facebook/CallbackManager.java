package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook callback manager: the stand-in's dialogs and sign-in report straight
 * to the callbacks registered with it, so no activity result carries anything.
 */
public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			// Always false, even when a registered callback handled the result.
			return (requestCode, resultCode, data) -> false;
		}
	}
}
