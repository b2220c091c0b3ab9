/*
 * Builds a new map on each getItems() call with a single entry, filed under GameState.balanceKey,
 * whose value is the account's current gold and whose count is 0. Nothing is cached, so each call
 * shows the gold at that moment.
 */
package com.game.store;

import com.jallatro.menu.GameState;

import java.util.HashMap;
import java.util.Map;

/**
 * The store's records by key. The balance record (GameState.balanceKey) holds the player's gold,
 * with no purchase pending on it.
 */
public final class ItemRegistry {
	public static ItemRegistry instance;

	public static ItemRegistry getInstance() {
		if (instance == null) {
			instance = new ItemRegistry();
		}
		return instance;
	}

	public final Map<String, Item> getItems() {
		Map<String, Item> items = new HashMap<String, Item>();
		items.put(GameState.balanceKey, new Item(0, AccountInfo.getInstance().getGold()));
		return items;
	}

	/**
	 * A pair of a count and a value, set once in the constructor and never changed.
	 */
	public static final class Item {
		private final int count;
		private final int value;

		Item(int count, int value) {
			this.count = count;
			this.value = value;
		}

		public final int getCount() {
			return count;
		}

		public final int getValue() {
			return value;
		}
	}
}
