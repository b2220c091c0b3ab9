/*
 * Lazily created singleton that copies the account from ChannelManager into AccountInfo and
 * records that it did. hasSave asks ChannelManager again on every call.
 */
package com.jallatro.save;

import com.game.store.AccountInfo;
import com.jallatro.channel.ChannelManager;

/**
 * Reads the saved account back into AccountInfo.
 */
public final class GameInfo {
	public static GameInfo instance;
	/**
	 * False until load has run once.
	 */
	private boolean loaded;

	public static GameInfo getInstance() {
		if (instance == null) {
			instance = new GameInfo();
		}
		return instance;
	}

	public static boolean hasSave() {
		return ChannelManager.getInstance().loadAccount() != null;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	public final void load() {
		AccountInfo.getInstance().setData(ChannelManager.getInstance().loadAccount());
		loaded = true;
	}
}
