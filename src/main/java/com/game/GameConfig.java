/*
 * Routes every change to the player's account through add() or set(). These edit the shared
 * AccountInfo JSON and then save the whole account text through ChannelManager straight away.
 * Named helpers such as addGold or unlockCar only pick the key, so each call costs one full save.
 * Until ensureLoaded() has run, AccountInfo can be empty and every key reads 0. Race and
 * leaderboard calls write static fields of the two GameState classes instead of the account.
 */
package com.game;

import android.net.Uri;

import com.game.rank.RankEntry;
import com.game.store.AccountInfo;
import com.jallatro.channel.ChannelManager;
import com.jallatro.client.MessageManager;
import com.jallatro.client.ThreadPoolUtils;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.mypay.util.AppUtils;
import com.jallatro.mypay.util.HttpRequest2;
import com.jallatro.prefs.Prefs;
import com.jallatro.save.GameInfo;

import org.json.JSONObject;

import java.util.Random;

/**
 * The player's data as the game reads and changes it. Every change goes into the account
 * (AccountInfo) and is saved at once, so it survives a restart. The methods are static; callers
 * reach them after getInstance() or through the instance.
 */
public final class GameConfig {
	public static GameConfig instance;

	public static GameConfig getInstance() {
		if (instance == null) {
			instance = new GameConfig();
		}
		return instance;
	}

	/** Changes a value of the account by the amount and saves it. */
	public static void add(String key, int amount) {
		// Reads the old value and writes the sum, with a missing key counting as 0: add("gold", 5)
		// on a new account stores 5. An int sum past Integer.MAX_VALUE wraps to a negative number.
		AccountInfo.getInstance().add(key, amount);
		save();
	}

	/** Sets a value of the account and saves it. */
	public static void set(String key, int value) {
		AccountInfo.getInstance().put(key, value);
		save();
	}

	/** Loads the save once, or makes a new player's account where there is none. */
	public static void ensureLoaded() {
		// isLoaded() stops a second load. With no save, loadInfo() first writes a new empty
		// account, so both branches end in GameInfo.load().
		if (!GameInfo.getInstance().isLoaded()) {
			if (GameInfo.hasSave()) {
				GameInfo.getInstance().load();
			} else {
				loadInfo();
			}
		}
	}

	public static void save() {
		// The whole account is written as one JSON string each time, not only the key that
		// changed.
		ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
	}

	/** Reads the account back from the save. */
	public static void refresh() {
		GameInfo.getInstance().load();
	}

	/** A new player's account: nothing owned, every amount 0. */
	public static void loadInfo() {
		// Replacing the singleton discards any values held in memory; the empty account is saved
		// before GameInfo.load() runs.
		AccountInfo.instance = new AccountInfo();
		save();
		GameInfo.getInstance().load();
	}

	public static void loadTrack(String scene, String track) {
		com.jallatro.tools.GameState.sceneName = scene;
		com.jallatro.tools.GameState.trackName = track;
		com.jallatro.tools.GameState.sceneReady = true;
	}

	/** The player's place on the leaderboard, 0 before there is one. */
	public static int getRank() {
		return GameState.myRank;
	}

	public static int getLevel() {
		// The level is stored under the key "stage", the same key setStage writes.
		return AccountInfo.getInstance().get("stage");
	}

	public static void setStage(int stage) {
		set("stage", stage);
	}

	public static void setAccountBalance(int balance) {
		set("balance", balance);
	}

	public static void addGold(int amount) {
		add("gold", amount);
	}

	public static void addDiamonds(int amount) {
		add("diamonds", amount);
	}

	public static void addCoins(int amount) {
		add("coins", amount);
	}

	public static void addMoney(int amount) {
		add("money", amount);
	}

	/**
	 * Stored as a negative add, so spendCredits(30) lowers "credits" by 30; the value can go below
	 * zero.
	 */
	public static void spendCredits(int amount) {
		add("credits", -amount);
	}

	public static void addExperience(int amount) {
		add("experience", amount);
	}

	/**
	 * The four item helpers write the keys item0 to item3, the same keys
	 * ItemInventory.getItemCount reads by type number.
	 */
	public static void addMilItems(int amount) {
		add("item0", amount);
	}

	public static void addAttackItems(int amount) {
		add("item1", amount);
	}

	public static void addBoostItems(int amount) {
		add("item2", amount);
	}

	public static void addSpecialItems(int amount) {
		add("item3", amount);
	}

	public static void addInviteReward(int amount) {
		add("inviteReward", amount);
	}

	/**
	 * Sets bit id in the "cars" mask and keeps the other bits: unlocking car 3 on a mask of 1
	 * (binary 0001) stores 9 (binary 1001). Unlocking the same car again leaves the mask
	 * unchanged.
	 */
	public static void unlockCar(int id) {
		set("cars", AccountInfo.getInstance().get("cars") | 1 << id);
	}

	/**
	 * (1 << 11) - 1 = 2047 sets bits 0 to 10, one bit per catalog car, so AccountInfo.getCars()
	 * then lists all eleven.
	 */
	public static void unlockAll() {
		set("cars", (1 << com.core.model.car.CarCatalog.COUNT) - 1);
	}

	public static void repairCar(int index) {
		set("damage" + index, 0);
	}

	/** Brings the player back into the race that was over. */
	public static void revive() {
		com.jallatro.tools.GameState.gameOver = false;
	}

	public static void unlockVip() {
		set("vip", 1);
	}

	public static void unlockHair() {
		set("hair", 1);
	}

	/** Upgrades the car fully in one go (its four upgrade steps). */
	public static void buyOneKey(int car) {
		set("upgrade" + car, 4);
	}

	/**
	 * Only the exact value 1 counts. A missing key reads 0, so a new account is not activated.
	 */
	public static boolean isActivated() {
		return AccountInfo.getInstance().get("activated") == 1;
	}

	public static void setActivated() {
		set("activated", 1);
	}

	public static void completeTask(int task) {
		set("task" + task, 1);
	}

	/**
	 * 0 for a task never completed, 1 after completeTask; GameState.refreshMenu reads task 0.
	 */
	public static int getTaskState(int task) {
		return AccountInfo.getInstance().get("task" + task);
	}

	/** Settings, 0 where none is made. */
	public static int getBonusMode() {
		return Prefs.getInt("bonus_mode", 0);
	}

	public static int getMinPayIndex() {
		return Prefs.getInt("min_pay_index", 0);
	}

	public static int getMaxPayIndex() {
		return Prefs.getInt("max_pay_index", 0);
	}

	/** Makes the player's leaderboard entry, so that the leaderboard can open. */
	public static void setFacebookUser(String id, String pictureUrl, String name, int number) {
		// Replaces the whole leaderboard with the player's own entry and ranks it 1. rankData is
		// pointed at the same list, so later changes to rankEntries also show through rankData.
		GameState.myEntry = new RankEntry(id, name, pictureUrl, number);
		GameState.rankEntries.clear();
		GameState.rankEntries.add(GameState.myEntry);
		GameState.myRank = 1;
		GameState.rankData = GameState.rankEntries;
	}

	/**
	 * Sends the code to the game server and adds the gold it answers; the answer's text is shown as
	 * a toast (ToastHandler code 11), or code 6 when no answer comes.
	 */
	public static void redeemCode(final String code) {
		// The request runs on a pool thread, which keeps the network wait off the caller's thread.
		// The gold change and the handler message happen on that pool thread.
		ThreadPoolUtils.execute(new Runnable() {
			@Override
			public void run() {
				// Uri.encode escapes the code, so characters such as & or spaces cannot break the
				// query string.
				JSONObject answer = AppUtils.parseJson(new HttpRequest2(MessageManager.SERVER
						+ "/GameServer/redeem?code=" + Uri.encode(code)).getResponseText());
				if (answer == null) {
					GameState.handler.sendEmptyMessage(6);
					return;
				}
				// Gold is added only when "ok" is true, and a missing "gold" field adds 0. The
				// message is shown either way.
				if (answer.optBoolean("ok")) {
					addGold(answer.optInt("gold"));
				}
				// toastMessage is set before the message is sent, so it is already in place when
				// code 11 arrives.
				GameState.toastMessage = answer.optString("msg");
				GameState.handler.sendEmptyMessage(11);
			}
		});
	}

	public static String getLoadingTip() {
		String[] tips = MainActivity.context.getResources().getStringArray(R.array.loading_tips);
		// Picks one tip uniformly at random. An empty tips array would make nextInt(0) throw
		// IllegalArgumentException.
		return tips[new Random().nextInt(tips.length)];
	}
}
