/*
 * Covers the social and ad features: the Facebook login dialog, the leaderboard, share and invite
 * rewards, the alternating interstitial ad sources read back through ShadowLog, and the
 * install-referrer broadcast. Each test starts from Host.start, idles the looper and shows dialog
 * code 3 before its own steps.
 */
package com.jallatro.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.game.GameConfig;
import com.game.store.AccountInfo;
import com.jallatro.Host;
import com.jallatro.menu.GameRenderer;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.AdSdkAddedSimpleApplication;
import com.jallatro.moto3d2.ninegame.test.InterstitialAdHelper;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.ui.FbLoginDialog;
import com.jallatro.ui.PvpBuyDialog;
import com.jallatro.ui.RankDialog;

import gameserver.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private MainActivity main;

	@Before
	public void start() {
		main = Host.start();
		ShadowLooper.idleMainLooper();
		GameState.showDialog(3);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Keeps the messages in logging order, so the assertions check sequence as well as content.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void signingInFromTheFacebookDialogClosesItRewardsOnceAndOpensTheLeaderboard() throws Exception {
		GameServer server = Host.server(1, Map.of());
		try {
			String before = AccountInfo.getInstance().getData();
			// Signing in twice must still reward only once: 100 gold and task0 set to 1.
			for (int login = 0; login < 2; login++) {
				GameState.showDialog(17);
				ShadowLooper.idleMainLooper();
				Dialog dialog = ShadowDialog.getLatestDialog();
				assertTrue(dialog instanceof FbLoginDialog && dialog.isShowing());
				dialog.findViewById(R.id.login_button).performClick();
				assertFalse(dialog.isShowing() || GameState.dialogShowing);
				ShadowLooper.idleMainLooper();
			}
			assertEquals(Map.of("gold", 100, "task0", 1), Host.changes(before));
			GameState.showDialog(18);
			ShadowLooper.idleMainLooper();
			Dialog board = ShadowDialog.getLatestDialog();
			assertTrue(board instanceof RankDialog && board.isShowing());
			assertEquals("Local Player", GameState.myEntry.getNickname());
			board.findViewById(R.id.rank_close_btn).performClick();
			assertFalse(board.isShowing() || GameState.dialogShowing);
			GameState.showDialog(17);
			ShadowLooper.idleMainLooper();
			GameState.fbLoginDialog.findViewById(R.id.fb_quxiao).performClick();
			assertFalse(GameState.fbLoginDialog.isShowing() || GameState.dialogShowing);
			// The sign-in fetched an avatar file from the test server.
			assertTrue(server.received.stream().anyMatch(r -> r.startsWith("/files/avatar_")));
		} finally {
			server.stop();
		}
	}

	@Test
	public void sharesRewardMoreWhileFewerThanFourWereMade() throws Exception {
		// Resetting shareCount makes the first four of the five shares the larger ones: 4 × 3000
		// coins and 4 × 5 experience, plus 200 coins for the fifth and task1 set once.
		GameScene.shareCount = 0;
		String before = AccountInfo.getInstance().getData();
		for (int i = 0; i < 5; i++) {
			FacebookShareManager.instance.shareLink(0);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(Map.of("coins", 4 * 3000 + 200, "experience", 4 * 5, "task1", 1), Host.changes(before));
	}

	@Test
	public void eachInviteTypeHasItsEffect() throws Exception {
		GameScene.startGame(0);
		String before = AccountInfo.getInstance().getData();
		// Invite type 1 grants the invite reward and task2. Type 2 counts a revenge invite and
		// opens the PvP shop.
		FacebookShareManager.instance.inviteFriends(1);
		ShadowLooper.idleMainLooper();
		assertEquals(Map.of("inviteReward", 1, "task2", 1), Host.changes(before));
		assertEquals(1, GameState.inviteCount);

		FacebookShareManager.instance.inviteFriends(2);
		ShadowLooper.idleMainLooper();
		assertEquals(1, GameScene.revengeInviteCount);
		assertTrue(ShadowDialog.getLatestDialog() instanceof PvpBuyDialog);

		// With the rider at position 3, invite type 3 grants the restart at once, puts position
		// back to 0 and sets task 4 to 1.
		GameScene.position = 3;
		FacebookShareManager.instance.inviteFriends(3);
		ShadowLooper.idleMainLooper();
		assertTrue(GameScene.restartGranted && !GameScene.restartPending);
		assertEquals(0, GameScene.position);
		assertEquals(1, GameConfig.getTaskState(4));
	}

	@Test
	public void adsLoadShowAndReloadAndRaceEndsAlternateTheTwoSources() {
		GameRenderer renderer = Host.draw(main, 2);
		assertEquals(List.of("Ad request succeeded"), logs("inmobiSdk"));
		// Each race runs one frame per path point, enough to reach its end. The first end shows
		// and dismisses the InMobi ad, which then reloads; the second end takes its ad from the
		// other source, as the test name says.
		for (int race = 0; race < 2; race++) {
			GameScene.startGame(0);
			Host.frames(renderer, GameScene.path.length);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(List.of("Ad request succeeded", "Ad on show Ad screen", "Ad on dismiss Ad screen",
				"Ad request succeeded"), logs("inmobiSdk"));
		assertEquals(0, GameScene.tickCounter);
		InterstitialAdHelper.instance.showBackupAd("");
		ShadowLooper.idleMainLooper();
		InterstitialAdHelper.instance.showBackupAd("");
		ShadowLooper.idleMainLooper();
		List<String> admob = logs("AdmobSdk");
		// Only the first ten AdmobSdk messages are compared, so later loads do not affect the
		// result.
		assertEquals(List.of("onAdLoaded: ", "onAdLoaded: ", "onAdOpened: ", "onAdClosed: ", "onAdLoaded: ",
				"Ad did not load", "onAdLoaded: ", "onAdOpened: ", "onAdClosed: ", "onAdLoaded: "),
				admob.subList(0, 10));
	}

	@Test
	public void anInstallReferrerSendsOneActivateHit() {
		// setPackage keeps the broadcast inside the app. The single expected hit has category
		// From, action activate and the referrer extra "store" as its label.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("referrer", "store"));
		ShadowLooper.idleMainLooper();
		assertEquals(List.of(Map.of("&t", "event", "&ec", "From", "&ea", "activate", "&el", "store")),
				AdSdkAddedSimpleApplication.tracker.sentHits);
	}
}
