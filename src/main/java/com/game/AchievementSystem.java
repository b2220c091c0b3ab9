/*
 * Forwards each exchange step to GameConfig, which changes the matching account key and saves at
 * once. prepare() loads the save, or makes a new account, before any change.
 */
package com.game;

/**
 * RewardConfig's exchange: coins change, and the reward comes as money, the bonus as gold.
 */
public final class AchievementSystem {
	public static void prepare() {
		GameConfig.ensureLoaded();
	}

	public static void changeCoins(int amount) {
		GameConfig.addCoins(amount);
	}

	public static void grantReward(int amount) {
		GameConfig.addMoney(amount);
	}

	public static void grantBonus(int amount) {
		GameConfig.addGold(amount);
	}
}
