/*
 * Reads the finished-race count kept under the account key "record". GameScene adds 1 to it at the
 * end of each race, so it reads 0 before the first.
 */
package com.core.model;

import com.game.store.AccountInfo;

/**
 * The player's record: the number of races finished, shown as the stars of the leaderboard entry.
 */
public final class PlayerRecord {
	public static PlayerRecord instance;

	public static PlayerRecord getInstance() {
		if (instance == null) {
			instance = new PlayerRecord();
		}
		return instance;
	}

	public final int getNumber() {
		return AccountInfo.getInstance().get("record");
	}
}
