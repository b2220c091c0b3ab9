/*
 * Robolectric tests of the player account. A fresh start gives an empty account, progress saved in
 * one start loads back in the next, and RewardConfig trades coins for money or gold. Each test
 * starts the app through Host and drains the main looper before it checks anything.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.core.model.car.CarCatalog;
import com.game.store.AccountInfo;
import com.jallatro.Host;
import com.jallatro.menu.GameState;
import com.jallatro.tuning.RewardConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayerDataTest {

	@Test
	public void newPlayerStartsEmptyAndTheSaveLoadsBackAfterARestart() throws Exception {
		Host.start();
		ShadowLooper.idleMainLooper();
		assertEquals("{}", AccountInfo.getInstance().getData());
		assertTrue(AccountInfo.getInstance().getCars().isEmpty());
		GameConfig.addGold(150);
		GameConfig.unlockCar(CarCatalog.getInstance().getCar(3).getId());
		GameState.selectCar(3);
		GameConfig.completeTask(0);
		String saved = AccountInfo.getInstance().getData();

		// The second Host.start clears the singletons, so the values below can only come from the
		// saved account.
		Host.start();
		ShadowLooper.idleMainLooper();
		assertEquals(saved, AccountInfo.getInstance().getData());
		assertEquals(150, com.core.UserManager.getInstance().getPlayer().getGold());
		assertEquals(3, GameState.carIndex);
		assertEquals(1, AccountInfo.getInstance().getCars().size());
		assertTrue(GameState.loginRewardGiven);
	}

	@Test
	public void rewardConfigExchangesCoinsForMoneyOrGold() throws Exception {
		Host.start();
		ShadowLooper.idleMainLooper();
		GameConfig.addCoins(5000);
		String before = AccountInfo.getInstance().getData();
		// 1000 coins give 105000 money (105 each) and 2000 coins give 210 gold (0.105 each); 7
		// coins are spent for nothing, since Host.changes lists only keys that changed.
		RewardConfig.getInstance().applyReward(1000);
		assertEquals(Map.of("coins", -1000, "money", 105000), Host.changes(before));
		before = AccountInfo.getInstance().getData();
		RewardConfig.getInstance().applyCost(2000);
		assertEquals(Map.of("coins", -2000, "gold", 210), Host.changes(before));
		before = AccountInfo.getInstance().getData();
		RewardConfig.getInstance().applyReward(7);
		assertEquals(Map.of("coins", -7), Host.changes(before));
	}
}
