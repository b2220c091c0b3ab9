/*
 * Checks purchases through PayManager and grants through PayCallbackHandler, measuring each as
 * Host.changes against a snapshot of AccountInfo.getData. Every test starts from Host.start with
 * two frames drawn. SDKCore.setPaidForTest decides whether a payment succeeds, and @After resets
 * it to unpaid. configure writes ints into the "prefs" preferences, such as the pay-index bounds
 * and bonus_mode, which the tests show PayManager following.
 */
package com.jallatro.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.core.model.ItemInventory;
import com.game.GameConfig;
import com.game.store.AccountInfo;
import com.jallatro.Host;
import com.jallatro.menu.GameCore;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.DeviceChecker;
import com.jallatro.ui.PvpBuyDialog;
import com.ninegame.payment.sdk.SDKCore;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@Before
	public void start() {
		Host.draw(Host.start(), 2);
		ShadowLooper.idleMainLooper();
	}

	@After
	public void unpaid() {
		SDKCore.setPaidForTest(false);
	}

	private static void configure(String key, int value) {
		// commit writes synchronously, so the value is stored before the next PayManager call.
		MainActivity.context.getSharedPreferences("prefs", 0).edit().putInt(key, value).commit();
	}

	@Test
	public void anUnpaidPurchaseFailsGrantsNothingAndIsReported() throws Exception {
		GameServer server = Host.server(1, Map.of());
		try {
			String before = AccountInfo.getInstance().getData();
			// 500 unpaid gives a "failed" toast and no change. The report carries productIds[5],
			// status -2 and price 2900, with deviceId printed as null here.
			PayManager.buyDiamondsDefault(500);
			ShadowLooper.idleMainLooper();
			assertEquals("failed", ShadowToast.getTextOfLatestToast());
			assertEquals(Map.of(), Host.changes(before));
			Host.await(() -> server.received.stream().anyMatch(r -> r.startsWith("/GameServer/pay_report")));
			assertTrue(server.received.contains("/GameServer/pay_report?productId=" + PayProducts.productIds[5]
					+ "&status=-2&price=2900&deviceId=null&appId=1000&appId2=1000&appId3=1000"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void thePaidFirstPurchaseDoublesTheGoldAndUnlocksTheGameLaterOnesFollowTheBonusMode() throws Exception {
		SDKCore.setPaidForTest(true);
		String before = AccountInfo.getInstance().getData();
		PayManager.buyDiamondsDefault(500);
		ShadowLooper.idleMainLooper();
		assertEquals("Payment Success!", ShadowToast.getTextOfLatestToast());
		// The first paid 500 grants 7800 gold, twice the 3900 of a later plain purchase. It also
		// sets stage 7, activated 1 and cars 2047, which is bits 0 to 10 (2^11 - 1).
		assertEquals(Map.of("gold", 7800, "stage", 7, "cars", 2047, "activated", 1), Host.changes(before));
		assertEquals(7, com.jallatro.tools.GameState.stage);

		before = AccountInfo.getInstance().getData();
		PayManager.buyDiamondsDefault(500);
		ShadowLooper.idleMainLooper();
		assertEquals(Map.of("gold", 3900), Host.changes(before));
		// With bonus_mode 1 the grant doubles again to 7800. With DeviceChecker enabled, the same
		// 3900 goes to diamonds and the checker is switched off.
		configure("bonus_mode", 1);
		before = AccountInfo.getInstance().getData();
		PayManager.buyDiamondsDefault(500);
		ShadowLooper.idleMainLooper();
		assertEquals(Map.of("gold", 7800), Host.changes(before));
		DeviceChecker.getInstance().enabled = true;
		before = AccountInfo.getInstance().getData();
		PayManager.buyDiamondsDefault(500);
		ShadowLooper.idleMainLooper();
		assertEquals(Map.of("diamonds", 3900), Host.changes(before));
		assertFalse(DeviceChecker.getInstance().isEnabled());
	}

	@Test
	public void aPaidPurchaseWithACallbackRunsItForItsPendingAmount() throws Exception {
		GameConfig.setActivated();
		SDKCore.setPaidForTest(true);
		String before = AccountInfo.getInstance().getData();
		PayManager.buyDiamonds(500, PayCallbackHandler.getInstance(), 15);
		ShadowLooper.idleMainLooper();
		// The purchase grants 3900 gold, then the callback for pending amount 15 spends 200 of it
		// for 10 of item0.
		assertEquals(Map.of("gold", 3900 - 200, "item0", 10), Host.changes(before));
	}

	@Test
	public void tiersFollowTheConfiguredBoundsAndBuyDiamondsStopsAboveTheThird() {
		configure("min_pay_index", 1);
		configure("max_pay_index", 3);
		// Clearing configLoaded makes PayManager read the bounds just written.
		PayManager.configLoaded = false;
		// Pairs of amount and expected pay index, e.g. 150 gives 0 and 40000 gives 6.
		int[][] tiers = { { 150, 0 }, { 900, 2 }, { 3000, 5 }, { 5000, 16 }, { 7500, 17 }, { 30000, 18 }, { 40000, 6 } };
		for (int[] tier : tiers) {
			assertEquals(tier[1], PayManager.getPayIndex(tier[0]));
		}
		int[][] bounds = { { 200, 0 }, { 1150, 2 }, { 3900, 5 }, { 3901, -1 } };
		for (int[] bound : bounds) {
			// Resetting to -1 each pass keeps a stale index from passing. Amounts up to 3900
			// select an index, while 3901 selects none.
			PayProducts.selectedIndex = -1;
			PayManager.buyDiamonds(bound[0], null, 0);
			assertEquals(bound[1], PayProducts.selectedIndex);
		}
	}

	@Test
	public void doPayListenerChangesThePlayersDataAsEachKindSays() throws Exception {
		PayCallbackHandler handler = PayCallbackHandler.getInstance();
		GameScene.startGame(0);
		String before = AccountInfo.getInstance().getData();
		// Kind 16 trades 200 gold for 10 of item0, and GameScene.milItemCount follows the new
		// count.
		handler.DoPayListener(16, 0);
		assertEquals(Map.of("item0", 10, "gold", -200), Host.changes(before));
		assertEquals(10, GameScene.milItemCount);

		GameState.currentCar = 4;
		before = AccountInfo.getInstance().getData();
		handler.DoPayListener(7, 0);
		// Kind 7 buys the current car: bit 1 << 4 = 16 is set in cars, and the car becomes the
		// selected one.
		assertEquals(Map.of("cars", 1 << 4, "selected", 4), Host.changes(before));
		assertTrue(GameState.carBought);

		// Topping gold up to exactly 7600 lets kind 21 spend all of it. The repeat then finds no
		// gold, changes nothing, leaves pendingAmount at 21 and shows "failed".
		GameConfig.addGold(7600 - AccountInfo.getInstance().getGold());
		before = AccountInfo.getInstance().getData();
		handler.DoPayListener(21, 0);
		assertEquals(Map.of("gold", -7600, "cars", 1 << 10, "selected", 6, "coins", 50000, "experience", 150,
				"item0", 15, "item1", 15, "item2", 15, "item3", 10), Host.changes(before));
		assertFalse(GameScene.gameoverGiftPending);

		before = AccountInfo.getInstance().getData();
		handler.DoPayListener(21, 0);
		ShadowLooper.idleMainLooper();
		assertEquals(Map.of(), Host.changes(before));
		assertEquals(21, PayProducts.pendingAmount);
		assertEquals("failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePvpShopSellsEachItemOnceAndItsStartButtonStartsTheRace() throws Exception {
		GameConfig.addMoney(10000);
		handlerRevenge();
		Dialog shop = ShadowDialog.getLatestDialog();
		assertTrue(shop instanceof PvpBuyDialog && shop.isShowing());
		String before = AccountInfo.getInstance().getData();
		// The second click on item1 charges nothing, so each item sells once per opening of the
		// shop.
		shop.findViewById(R.id.pvps_item1).performClick();
		shop.findViewById(R.id.pvps_item1).performClick();
		assertEquals(Map.of("money", -6500), Host.changes(before));
		before = AccountInfo.getInstance().getData();
		shop.findViewById(R.id.pvps_item2).performClick();
		assertEquals(Map.of("money", -10000, "credits", -10), Host.changes(before));
		// Starting closes the shop and begins stage 1 with one more of item 0 than the inventory
		// holds.
		shop.findViewById(R.id.startgame).performClick();
		assertFalse(shop.isShowing());
		assertEquals(1, GameCore.stage);
		assertEquals(ItemInventory.getInstance().getItemCount(0) + 1, GameScene.milItemCount);
		handlerRevenge();
		before = AccountInfo.getInstance().getData();
		// A fresh shop from kind 23 sells item1 again for 6500.
		ShadowDialog.getLatestDialog().findViewById(R.id.pvps_item1).performClick();
		assertEquals(-6500, (int) Host.changes(before).get("money"));
	}

	private static void handlerRevenge() {
		PayCallbackHandler.getInstance().DoPayListener(23, 0);
	}
}
