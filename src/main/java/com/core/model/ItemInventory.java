/*
 * Reads item counts from the account: type n is stored under the key "item" + n, so type 2 reads
 * "item2", and a key never written reads 0.
 */
package com.core.model;

import com.game.store.AccountInfo;

/**
 * The player's item counts by type: 0 missiles, 1 attack items, 2 boosts, 3 special items.
 */
public final class ItemInventory {
	public static ItemInventory instance;

	public static ItemInventory getInstance() {
		if (instance == null) {
			instance = new ItemInventory();
		}
		return instance;
	}

	public final int getItemCount(int type) {
		return AccountInfo.getInstance().get("item" + type);
	}
}
