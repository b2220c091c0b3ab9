/*
 * Asks the system ConnectivityManager, reached through the context that MainActivity holds, for
 * the active network. The result is true only when a network exists and reports itself connected.
 */
package com.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

/**
 * Whether the device has a connected network.
 */
public final class NetworkChecker {
	public static NetworkChecker instance;

	public static NetworkChecker getInstance() {
		if (instance == null) {
			instance = new NetworkChecker();
		}
		return instance;
	}

	public final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) MainActivity.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo() returns null when there is no active network, so the null check
		// comes first.
		return info != null && info.isConnected();
	}
}
