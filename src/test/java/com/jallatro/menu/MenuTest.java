/*
 * Drives GameState's dialogs and the race screen inside the MainActivity that Host.start gives
 * each test in @Before. Dialogs are opened by numeric code with showDialog and read back from
 * ShadowDialog after the looper is idled. The tests cover the login and loading screen, the login
 * retry limit, the one-dialog-at-a-time rule, rebuilding a cancelled loading screen, the back
 * key's log send and exit, and a race run to its end.
 */
package com.jallatro.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.Host;
import com.jallatro.client.LogDB;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.save.GameInfo;
import com.jallatro.ui.ExchangeDialog;
import com.jallatro.ui.LoadingProgressDialog;
import com.jallatro.ui.MessageDialog;
import com.jallatro.ui.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private MainActivity main;

	@Before
	public void start() {
		main = Host.start();
	}

	/**
	 * Returns the latest dialog ever shown, so when the code opens nothing it returns the older
	 * one still up, which the assertSame below relies on.
	 */
	private static Dialog shown(int code) {
		GameState.showDialog(code);
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void freshInstallLogsInAndTheLoadingScreenClosesWhenItsBarIsFull() {
		ShadowLooper.idleMainLooper();
		assertTrue(GameInfo.getInstance().isLoaded());
		assertTrue(LogDB.getInstance().getStringValue("log0", "").startsWith("login_successs:"));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof LoadingProgressDialog && loading.isShowing());
		// Three frames alone leave the loading screen up. Each pass then advances one second,
		// draws one frame and runs posted work, giving up after 20 passes.
		GameRenderer renderer = Host.draw(main, 3);
		assertTrue(loading.isShowing());
		for (int i = 0; i < 20 && loading.isShowing(); i++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Host.frames(renderer, 1);
			ShadowLooper.idleMainLooper();
		}
		assertFalse(loading.isShowing());
		assertFalse(GameState.dialogShowing);
	}

	@Test
	public void loginPollGivesUpAfterMaxRetriesWhenItCannotSucceed() {
		// Offline mode off makes login poll the server. The finally block restores true, so later
		// tests run with it on.
		GameState.offlineMode = false;
		try {
			main = Host.start();
			// Polls are 500 ms apart, so the first wait covers maxRetries - 2 of them without a
			// toast. The next second covers the last ones, after which the failure toast shows and
			// retryCount is back to 0.
			ShadowLooper.idleMainLooper(500L * (GameState.maxRetries - 2), TimeUnit.MILLISECONDS);
			assertNull(ShadowToast.getLatestToast());
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
			assertEquals(0, GameState.retryCount);
		} finally {
			GameState.offlineMode = true;
		}
	}

	@Test
	public void oneDialogAtATimeAndEachDismissButtonLetsTheNextOpen() {
		ShadowLooper.idleMainLooper();
		GameState.showDialog(3);
		Dialog message = shown(6);
		assertTrue(message instanceof MessageDialog && message.isShowing());
		// While the message dialog shows, code 8 opens nothing, so the latest dialog is still the
		// message.
		assertSame(message, shown(8));
		((Button) message.findViewById(R.id.tip_ok)).performClick();
		assertFalse(message.isShowing());
		Dialog exchange = shown(8);
		assertTrue(exchange instanceof ExchangeDialog && exchange.isShowing());
		((Button) exchange.findViewById(R.id.i_alert_main_quxiao)).performClick();
		assertFalse(exchange.isShowing());
		// Code 12 shows the prompt together with a loading dialog. Cancelling the prompt clears
		// dialogShowing, code 11 then closes the loading dialog, and code 7 closes the message
		// that code 6 reopened.
		Dialog loading = shown(12);
		Dialog prompt = GameState.promptDialog;
		assertTrue(prompt.isShowing() && loading instanceof LoadingDialog && loading.isShowing());
		((Button) prompt.findViewById(R.id.tip_cancel)).performClick();
		assertFalse(prompt.isShowing() || GameState.dialogShowing);
		shown(11);
		assertFalse(loading.isShowing());
		assertTrue(shown(6).isShowing());
		shown(7);
		assertFalse(GameState.messageDialog.isShowing());
	}

	@Test
	public void aLoadingScreenClosedByTheBackKeyIsBuiltAnewWithItsNewText() {
		ShadowLooper.idleMainLooper();
		GameState.showDialog(3);
		Dialog cancelled = shown(10);
		// The back key cancels the code-10 loading dialog, and code 12 must then build a new one
		// with its own text instead of reusing the cancelled one.
		cancelled.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertFalse(cancelled.isShowing());
		shown(12);
		Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog && d.isShowing())
				.findFirst().get();
		assertNotSame(cancelled, loading);
		assertEquals("Loading,Please wait...", ((TextView) loading.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
	}

	@Test
	public void theBackKeySendsTheLogWithTheExitAndEndsTheApp() {
		SecurityManager manager = System.getSecurityManager();
		// The manager turns System.exit into a SecurityException the test can catch. The empty
		// checkPermission allows everything else, including restoring the old manager in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// The log has been sent before the looper runs, so logSize is already 0. Idling then
			// runs the posted exit, and fail() marks a run that never exits.
			assertEquals(0, LogDB.getInstance().getIntValue("logSize"));
			ShadowLooper.idleMainLooper();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
			assertTrue(main.isFinishing());
		} finally {
			System.setSecurityManager(manager);
		}
	}

	@Test
	public void raceRunsItsTrackToTheEndThenIsOverAndRestarts() {
		// Two frames set up the renderer. The race then lasts one frame per path point: with 50
		// points, 49 frames keep it running and the 50th ends it.
		GameRenderer renderer = Host.draw(main, 2);
		GameScene.startGame(1);
		assertEquals(1, GameCore.stage);
		assertEquals(com.jallatro.tools.GameState.stateRunning, GameScene.raceState);
		int points = GameScene.path.length;
		Host.frames(renderer, points - 1);
		assertEquals(com.jallatro.tools.GameState.stateRunning, GameScene.raceState);
		Host.frames(renderer, 1);
		assertEquals(com.jallatro.tools.GameState.stateOver, GameScene.raceState);
		assertTrue(GameScene.gameoverGiftPending && GameScene.firstGameover);
		// The game-over frame blits exactly two textures.
		assertEquals(2, GameScene.frameBuffer.blits.size());
		// Restarting puts the rider back at position 0 and running.
		GameScene.restartRace();
		assertEquals(0, GameScene.position);
		assertEquals(com.jallatro.tools.GameState.stateRunning, GameScene.raceState);
	}
}
