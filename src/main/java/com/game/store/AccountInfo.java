/*
 * Holds every account value in one JSONObject keyed by name. Missing keys read 0 through optInt,
 * so a new account needs no defaults. Values change only through put and add, and are saved as the
 * text from getData(); setData() replaces the whole object.
 */
package com.game.store;

import com.core.model.car.Car;
import com.core.model.car.CarCatalog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's account: amounts, item counts, owned cars, the selected car and the flags, kept as
 * one JSON object of whole numbers, which getData() gives as text for the save.
 */
public final class AccountInfo {
	public static AccountInfo instance;
	private JSONObject data = new JSONObject();

	public static AccountInfo getInstance() {
		if (instance == null) {
			instance = new AccountInfo();
		}
		return instance;
	}

	public final String getData() {
		return data.toString();
	}

	public final void setData(String text) {
		try {
			data = new JSONObject(text);
		} catch (JSONException e) {
			// Text that does not parse leaves the previous data in place; only the stack trace is
			// printed.
			e.printStackTrace();
		}
	}

	public final int get(String key) {
		return data.optInt(key);
	}

	public final void put(String key, int value) {
		try {
			data.put(key, value);
		} catch (JSONException e) {
			// A JSONException is rethrown unchecked with the key as its message, so callers need
			// no try block.
			throw new IllegalArgumentException(key, e);
		}
	}

	public final void add(String key, int amount) {
		put(key, get(key) + amount);
	}

	/**
	 * "cars" holds one bit per owned car: bit i for car i of the catalog.
	 */
	public final List getCars() {
		List cars = new ArrayList();
		for (int i = 0; i < CarCatalog.COUNT; i++) {
			// Bit i of "cars" marks car i as owned: a mask of 5 (binary 101) yields cars 0 and 2.
			if ((get("cars") & 1 << i) != 0) {
				cars.add(CarCatalog.getInstance().getCar(i));
			}
		}
		return cars;
	}

	public final Car getSelected() {
		// A missing "selected" key reads 0, so a new account's selected car is car 0.
		return CarCatalog.getInstance().getCar(get("selected"));
	}

	public final int getGold() {
		return get("gold");
	}

	public final int getTechMode() {
		return get("techMode");
	}
}
