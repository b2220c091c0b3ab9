/*
 * Converts a chosen tier into an in-game payout. The tier sets both the coins deducted and the
 * amount granted through AchievementSystem. applyReward pays from the reward table through
 * grantReward, and applyCost pays from the cost table through grantBonus. Every AchievementSystem
 * update is preceded by a prepare call. The tables are public and mutable on the single lazily
 * created instance.
 */
package com.jallatro.tuning;

import com.game.AchievementSystem;

/**
 * 奖励参数管理器 - 处理游戏奖励机制
 */
public final class RewardConfig {
    
    private static RewardConfig instance;
    
    // 奖励值配置
    public int reward3600 = 390000;
    public int reward5000 = 550000;
    public int reward10000 = 1150000;
    public int reward20000 = 2350000;
    public int reward2000 = 210000;
    public int reward1000 = 105000;
    public int reward200  = 21000;
    public int reward100  = 10000;
    
    // 兑换值配置
    public int cost1000 = 105;
    public int cost2000 = 210;
    public int cost3600 = 390;
    public int cost5000 = 560;
    public int cost10000 = 1500;
    public int cost20000 = 3200;
    
    public static RewardConfig getInstance() {
        if (instance == null) {
            instance = new RewardConfig();
        }
        return instance;
    }
    
    /**
     * Example: tier 1000 deducts 1000 coins and grants 105000. A tier that is not listed, such as
     * 300, still deducts 300 coins but grants 0.
     */
    public final void applyReward(int tier) {
        int rewardAmount = 0;
        if (tier == 100) {
            rewardAmount = reward100;
        } else if (tier == 200) {
            rewardAmount = reward200;
        } else if (tier == 1000) {
            rewardAmount = reward1000;
        } else if (tier == 2000) {
            rewardAmount = reward2000;
        } else if (tier == 3600) {
            rewardAmount = reward3600;
        } else if (tier == 5000) {
            rewardAmount = reward5000;
        } else if (tier == 10000) {
            rewardAmount = reward10000;
        } else if (tier == 20000) {
            rewardAmount = reward20000;
        }
        AchievementSystem.prepare();
        AchievementSystem.changeCoins(-tier);
        AchievementSystem.prepare();
        AchievementSystem.grantReward(rewardAmount);
    }
    
    /**
     * Example: tier 2000 deducts 2000 coins and grants a bonus of 210. Tiers 100 and 200 have no
     * cost entry, so they deduct their coins and grant 0.
     */
    public final void applyCost(int tier) {
        int costAmount = 0;
        if (tier == 1000) {
            costAmount = cost1000;
        } else if (tier == 2000) {
            costAmount = cost2000;
        } else if (tier == 3600) {
            costAmount = cost3600;
        } else if (tier == 5000) {
            costAmount = cost5000;
        } else if (tier == 10000) {
            costAmount = cost10000;
        } else if (tier == 20000) {
            costAmount = cost20000;
        }
        AchievementSystem.prepare();
        AchievementSystem.changeCoins(-tier);
        AchievementSystem.prepare();
        AchievementSystem.grantBonus(costAmount);
    }
}
