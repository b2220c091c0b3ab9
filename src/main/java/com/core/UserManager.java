/*
 * Gives one shared entry point whose getPlayer() hands back the account singleton, so player data
 * is read straight from AccountInfo.
 */
package com.core;

import com.game.store.AccountInfo;

/**
 * The signed-in player, whose data is the account.
 */
public final class UserManager {
	public static UserManager instance;

	public static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	public final AccountInfo getPlayer() {
		return AccountInfo.getInstance();
	}
}
