/*
 * Launches the app under Robolectric the way a device would. start resets process-wide state,
 * launches MyLogo, advances the main looper two seconds and builds the MainActivity that MyLogo
 * started. The other helpers pull the GameRenderer out of the GLSurfaceView and call its surface
 * and frame methods by hand. They also start a GameServer on the port of MessageManager.SERVER,
 * compare two account snapshots, and run the looper until a condition holds.
 */
package com.jallatro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.game.store.AccountInfo;
import com.jallatro.client.HttpClientManager;
import com.jallatro.client.MessageManager;
import com.jallatro.menu.GameRenderer;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.MyLogo;
import com.jallatro.save.GameInfo;
import com.jallatro.sound.SoundEffects;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import gameserver.GameServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part for the tests and the start: launches the app as Android does, and
 * drives the GL view and the audio that Robolectric leaves alone.
 */
public final class Host {

	/** A fresh start of the app: MyLogo, its splash, then MainActivity. */
	public static MainActivity start() {
		restart();
		MyLogo logo = Robolectric.buildActivity(MyLogo.class).setup().get();
		// Two seconds of looper time runs the splash's delayed runnables, so the MainActivity
		// intent is queued for getNextStartedActivity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return open(shadowOf(logo).getNextStartedActivity());
	}

	public static MainActivity open(Intent intent) {
		// setup runs create, start and resume, so all of onCreate's work is done when this
		// returns.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** What a restart of the process clears, and what the device gives an installed, signed app. */
	public static void restart() {
		// Static singletons outlive an activity in the same JVM, so each one is cleared here to
		// act like a new process.
		AccountInfo.instance = null;
		GameInfo.instance = null;
		SoundEffects.instance = null;
		GameState.dialogShowing = false;
		GameState.retryCount = 0;
		GameState.myRank = 0;
		GameState.rankData = null;
		GameScene.tickCounter = 0;
		MyLogo.updateAvailable = false;
		// Closes idle pooled connections, so a later start opens new ones.
		HttpClientManager.getInstance().getHttpClient().getConnectionManager().closeIdleConnections(0, TimeUnit.SECONDS);
		// Every media source reports a one-hour length (3,600,000 ms) with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		try (InputStream certificate = Host.class.getResourceAsStream("/signing.der")) {
			// Gives the installed package the certificate from the signing.der test resource, so
			// signature checks like the update receiver's can match a signed download.
			shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
					new Signature[] { new Signature(certificate.readAllBytes()) };
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The game server stand-in, where the app's setting points. */
	public static GameServer server(int latestVersion, Map<String, Integer> codes) throws IOException {
		return new GameServer(Uri.parse(MessageManager.SERVER).getPort(), latestVersion, codes);
	}

	public static GameRenderer renderer(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Reads GLSurfaceView's private mRenderer field; the first child of the content view is
		// the view MainActivity set.
		return ReflectionHelpers.getField((GLSurfaceView) content.getChildAt(0), "mRenderer");
	}

	/** The GL host's calls: a size, a new surface, then the frames. */
	public static GameRenderer draw(MainActivity activity, int frames) {
		GameRenderer renderer = renderer(activity);
		// Changed comes before created here; RenderTest shows that changed builds the frame buffer
		// and created the fonts and atlas.
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onSurfaceCreated(null, null);
		frames(renderer, frames);
		return renderer;
	}

	public static void frames(GameRenderer renderer, int frames) {
		for (int i = 0; i < frames; i++) {
			renderer.onDrawFrame(null);
		}
	}

	/** What changed in the account since it read as before: key to difference, changed keys only. */
	public static Map<String, Integer> changes(String before) throws JSONException {
		JSONObject old = new JSONObject(before);
		JSONObject now = new JSONObject(AccountInfo.getInstance().getData());
		Map<String, Integer> changes = new TreeMap<String, Integer>();
		for (Iterator<String> keys = now.keys(); keys.hasNext();) {
			String key = keys.next();
			// optInt gives 0 for a key missing before, so a new key shows its full value; keys
			// that have since been dropped are not listed.
			if (now.getInt(key) != old.optInt(key)) {
				changes.put(key, now.getInt(key) - old.optInt(key));
			}
		}
		return changes;
	}

	/** Runs the main looper until the condition holds, for up to five seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// 100 rounds of 50 ms make the five seconds; no failure is raised if the condition never
		// holds.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		// One more idle runs whatever the last round queued.
		ShadowLooper.idleMainLooper();
	}
}
