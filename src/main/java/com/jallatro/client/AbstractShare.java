/*
 * Subclasses pass a table name. Every read or write opens the private SharedPreferences of that
 * name again through MainActivity.context, so that context must be set before the first use.
 */
package com.jallatro.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

/**
 * A named SharedPreferences table.
 */
public abstract class AbstractShare {
	private final String name;

	protected AbstractShare(String name) {
		this.name = name;
	}

	private SharedPreferences preferences() {
		return MainActivity.context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key reads 0.
	 */
	public int getIntValue(String key) {
		return getIntValue(key, 0);
	}

	public int getIntValue(String key, int def) {
		return preferences().getInt(key, def);
	}

	public String getStringValue(String key, String def) {
		return preferences().getString(key, def);
	}

	public void putValue(String key, int value) {
		// commit() writes synchronously, one key per call, so a value is stored as soon as
		// putValue returns.
		preferences().edit().putInt(key, value).commit();
	}

	public void putValue(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}
}
