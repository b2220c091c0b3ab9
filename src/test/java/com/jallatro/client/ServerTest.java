/*
 * Exercises the client's HTTP traffic against a GameServer that Host.server starts per test, and
 * counts requests by path prefix in server.received. It covers the update check and the signature
 * gate on installing the downloaded APK, the batched action-log upload, daily counters, the
 * promotion list, and a long UTF-8 answer read through a separate HttpServer on
 * MessageManager.SERVER's port. It also covers code redemption. The @After method stops whichever
 * server a test stored in the field, and tests that build their own server stop it themselves.
 */
package com.jallatro.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.game.GameConfig;
import com.game.store.AccountInfo;
import com.jallatro.Host;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.MyLogo;
import com.jallatro.moto3d2.ninegame.test.R;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	/**
	 * Set only by tests that need the game server, and left null otherwise, which stop() checks.
	 */
	private GameServer server;

	@After
	public void stop() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Prefix matching also counts requests that carry a query string, e.g.
	 * "/GameServer/game_log?..." counts for "/GameServer/game_log".
	 */
	private static long count(GameServer server, String path) {
		return server.received.stream().filter(r -> r.startsWith(path)).count();
	}

	/** MyLogo's update check, answered before the splash ends, then MainActivity. */
	private MainActivity startAfterTheUpdateCheck() throws Exception {
		Host.restart();
		MyLogo logo = Robolectric.buildActivity(MyLogo.class).setup().get();
		((Thread) ReflectionHelpers.getField(MyLogo.updateChecker, "worker")).join(5000);
		assertEquals(1, count(server, "/GameServer/game_upgrade"));
		// Two seconds of looper time end the splash, so MyLogo has started MainActivity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		MainActivity main = Host.open(shadowOf(logo).getNextStartedActivity());
		// Runs what MainActivity posted on start, such as the upgrade prompt the tests look for.
		ShadowLooper.idleMainLooper();
		return main;
	}

	/**
	 * Picks the prompt out of all shown dialogs by whether it holds an upgrade_title view, and
	 * returns null when none does.
	 */
	private static Dialog upgradePrompt() {
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.upgrade_title) != null)
				.findFirst().orElse(null);
	}

	@Test
	public void anOldVersionIsOfferedTheUpdateWhichDownloadsAndOpensForInstallOnlyWhenSignedAsTheApp() throws Exception {
		// A server at version 2 is ahead of the app, which the next test shows gets no offer from
		// a server at version 1.
		server = Host.server(2, Map.of());
		startAfterTheUpdateCheck();
		Dialog prompt = upgradePrompt();
		assertEquals("Version 2", ((TextView) prompt.findViewById(R.id.upgrade_title)).getText().toString());
		assertFalse(MyLogo.updateAvailable);
		prompt.findViewById(R.id.upgrade_update).performClick();
		assertEquals("update...", ((TextView) prompt.findViewById(R.id.upgrade_message)).getText().toString());
		Application app = RuntimeEnvironment.getApplication();
		// The download is stored in the "downloadcomplete" preferences, and its id is read under
		// "refernece", with -1 if absent.
		Host.await(() -> app.getSharedPreferences("downloadcomplete", 0).contains("apkurl"));
		long reference = app.getSharedPreferences("downloadcomplete", 0).getLong("refernece", -1);
		DownloadManager downloads = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
		assertTrue(shadowOf(shadowOf(downloads).getRequest(reference)).getUri().toString().endsWith("/files/update_2.apk"));
		String apk = shadowOf(shadowOf(downloads).getRequest(reference)).getDestination().getPath();
		Signature[] own = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
		// A foreign signature goes first and the app's own second, each followed by a
		// download-complete broadcast for the same id. Only one install Intent may result, which
		// the null from the second getNextStartedActivity proves.
		Signature[][] signers = { { new Signature("0102") }, own };
		for (Signature[] signer : signers) {
			PackageInfo archive = new PackageInfo();
			archive.packageName = app.getPackageName();
			archive.signatures = signer;
			// Registering archive info for the downloaded path decides which signer the completion
			// handling sees for that file.
			shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk, archive);
			app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, reference));
			ShadowLooper.idleMainLooper();
		}
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void theCurrentVersionIsNotOfferedAnUpdate() throws Exception {
		server = Host.server(1, Map.of());
		startAfterTheUpdateCheck();
		assertFalse(MyLogo.updateAvailable);
		assertEquals(null, upgradePrompt());
	}

	@Test
	public void tenActionsOrAnExitGoAsOneBatchAndAFailedBatchRidesWithTheNext() throws Exception {
		// No server runs yet, so the tuichu action forces a send that fails. The test waits until
		// the failed batch, holding the startup login_successs entry, is kept under "err".
		Host.start();
		ShadowLooper.idleMainLooper();
		LogDB log = LogDB.getInstance();
		log.logAction("tuichu", "", 0);
		Host.await(() -> log.getStringValue("err", "").contains("login_successs"));
		server = Host.server(1, Map.of());
		// Nine actions stay below the batch size, and the 300 ms sleep gives any early send time
		// to arrive, so none may have.
		for (int i = 0; i < 9; i++) {
			log.logAction("action" + i, i, 0);
		}
		Thread.sleep(300);
		assertEquals(0, count(server, "/GameServer/game_log"));
		// The tenth action sends one batch carrying action0 to action9 plus the failed batch kept
		// under "err".
		log.logAction("action9", 9, 0);
		Host.await(() -> count(server, "/GameServer/game_log") == 1);
		String batch = server.received.stream().filter(r -> r.startsWith("/GameServer/game_log")).findFirst().get();
		assertTrue(batch.contains("action0:0:") && batch.contains("action9:9:") && batch.contains("login_successs"));
		// 100 more actions make ten further batches, 11 in all, and after these successes nothing
		// is left under "err".
		for (int i = 10; i < 110; i++) {
			log.logAction("action" + i, i, 0);
		}
		Host.await(() -> count(server, "/GameServer/game_log") == 11);
		assertEquals(11, count(server, "/GameServer/game_log"));
		assertEquals("", log.getStringValue("err", ""));
	}

	@Test
	public void dailyCountersCountPerKey() {
		Host.start();
		LogDB log = LogDB.getInstance();
		// Counting the same key twice gives 2, while a key never counted reads 0.
		log.putCtcs("game1");
		log.putCtcs("game1");
		assertEquals(2, log.getCtcs("game1"));
		assertEquals(0, log.getCtcs("game2"));
	}

	@Test
	public void thePromotionListFillsBothListsWithTheirIconsSavedAndItsLogIsSent() throws Exception {
		// The server starts before Host.start, so the promotion fetch made at startup reaches it.
		server = Host.server(1, Map.of());
		Host.start();
		Host.await(() -> HttpClientManager.xzflag);
		assertEquals(1, HttpClientManager.getList().size());
		assertEquals(1, HttpClientManager.getaloneList().size());
		TgGameBean alone = (TgGameBean) HttpClientManager.getaloneList().get(0);
		assertEquals("3", alone.getTgtype());
		// The icon of the single alone-list entry must have been saved as a non-empty file.
		assertTrue(new File(alone.getIconPath()).length() > 0);
		LogDB.getInstance().addTgLog("show", "1", "2");
		Host.await(() -> count(server, "/GameServer/tg_log") == 1);
	}

	@Test
	public void aLongAnswerKeepsTheCharactersThatCrossItsReadBuffer() throws Exception {
		// The CJK character takes 3 bytes in UTF-8, so the answer is about 6 KB. With the leading
		// "a", character boundaries fall off any round buffer size, and a split character would
		// corrupt the toast.
		String message = "a" + "金".repeat(2000);
		byte[] answer = ("{\"ok\":false,\"msg\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
		// Binds on loopback at the port of MessageManager.SERVER, with only the redeem path, so no
		// GameServer runs in this test.
		HttpServer redeem = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
				Uri.parse(MessageManager.SERVER).getPort()), 0);
		redeem.createContext("/GameServer/redeem", exchange -> {
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		redeem.start();
		try {
			Host.start();
			GameConfig.redeemCode("LONG");
			Host.await(() -> ShadowToast.getLatestToast() != null);
			assertEquals(message, ShadowToast.getTextOfLatestToast());
		} finally {
			redeem.stop(0);
		}
	}

	@Test
	public void aGoodCodeRewardsOnceAndAUsedUnknownOrEmptyOneIsRefused() throws Exception {
		// The server's redeem table holds one code, "GOOD", worth 500.
		server = Host.server(1, Map.of("GOOD", 500));
		Host.start();
		ShadowLooper.idleMainLooper();
		GameState.showDialog(3);
		String[] codes = { "GOOD", "GOOD", "BAD" };
		String[] toasts = { "Code redeemed: +500 gold", "Invalid or used code", "Invalid or used code" };
		for (int i = 0; i < codes.length; i++) {
			// Host.changes compares against this snapshot, so only the first "GOOD" may show +500
			// gold and the repeat and "BAD" show nothing.
			String before = AccountInfo.getInstance().getData();
			GameState.showDialog(8);
			ShadowLooper.idleMainLooper();
			Dialog exchange = GameState.exchangeDialog;
			((EditText) exchange.findViewById(R.id.i_alert_main_name)).setText(codes[i]);
			exchange.findViewById(R.id.i_alert_main_buy).performClick();
			// The answer comes over the network, so the toast is awaited rather than read right
			// after the click.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			String toast = toasts[i];
			Host.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
			assertEquals(i == 0 ? Map.of("gold", 500) : Map.of(), Host.changes(before));
			// Cancelling closes the exchange dialog so the next showDialog(8) can open it, because
			// MenuTest shows only one dialog is open at a time.
			exchange.findViewById(R.id.i_alert_main_quxiao).performClick();
		}
		GameState.showDialog(8);
		ShadowLooper.idleMainLooper();
		// Clicking with the field left empty is refused without a request, so the server count
		// stays at the three sent above.
		GameState.exchangeDialog.findViewById(R.id.i_alert_main_buy).performClick();
		assertEquals("code can not be empty", ShadowToast.getTextOfLatestToast());
		assertEquals(3, count(server, "/GameServer/redeem"));
	}
}
