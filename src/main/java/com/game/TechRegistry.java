/*
 * getTechInfo() hands back the same account singleton the rest of the game uses; tech values such
 * as techMode are read from it.
 */
package com.game;

import com.game.store.AccountInfo;

/**
 * The player's tech information, kept in the account.
 */
public final class TechRegistry {
	public static TechRegistry instance;

	public static TechRegistry getInstance() {
		if (instance == null) {
			instance = new TechRegistry();
		}
		return instance;
	}

	public final AccountInfo getTechInfo() {
		return AccountInfo.getInstance();
	}
}
