/*
 * Reads and writes the "prefs" settings file through MainActivity.context, so it works only after
 * MainActivity.onCreate has set that field.
 */
package com.jallatro.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

/**
 * The game's settings.
 */
public final class Prefs {
	private static SharedPreferences preferences() {
		return MainActivity.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	public static int getInt(String key, int def) {
		return preferences().getInt(key, def);
	}

	public static void putBoolean(String key, boolean value) {
		// commit writes synchronously and waits until the value is stored.
		preferences().edit().putBoolean(key, value).commit();
	}
}
