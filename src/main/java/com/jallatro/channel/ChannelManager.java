/*
 * Stores the account's JSON text under the key "account" in the private SharedPreferences file
 * "channel". Each save replaces the previous text.
 */
package com.jallatro.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

/**
 * Keeps the account's text on the device.
 */
public final class ChannelManager {
	public static ChannelManager instance;

	public static ChannelManager getInstance() {
		if (instance == null) {
			instance = new ChannelManager();
		}
		return instance;
	}

	private static SharedPreferences preferences() {
		return MainActivity.context.getSharedPreferences("channel", Context.MODE_PRIVATE);
	}

	public final void saveAccount(String data) {
		// commit() writes synchronously, so the save is on disk when the call returns, and the
		// calling thread waits for it.
		preferences().edit().putString("account", data).commit();
	}

	public final void update(String data) {
		saveAccount(data);
	}

	public final String loadAccount() {
		// Returns null, not empty text, when nothing has been saved yet.
		return preferences().getString("account", null);
	}
}
