/*
 * Robolectric tests of rendering and nearby services, each starting the app through Host. They
 * cover the renderer's surface calls and frame output, atlas loading when one JSON file fails,
 * text texture sizing, sound playback and its repeat delay, the track path each row selects, and
 * the signature hash with the avatar cache and retry.
 */
package com.jallatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jallatro.j.AtlasCache;
import com.jallatro.j.JsonFileList;
import com.jallatro.jni.JNITools;
import com.jallatro.menu.GameCore;
import com.jallatro.menu.GameRenderer;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.CarConfig;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.mypay.SignatureUtil;
import com.jallatro.sound.SoundEffects;
import com.jallatro.sound.SoundPlayer;
import com.jallatro.text.TextLoader;
import com.jallatro.tools.BitmapLoader;
import com.jallatro.tools.RenderCache;
import com.jallatro.tools.TextRenderer;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.TextureManager;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class RenderTest {
	private MainActivity main;

	@Before
	public void start() {
		// A fresh start before every test resets the static state left by the previous one.
		main = Host.start();
	}

	@Test
	public void theGlHostsCallsBuildTheBufferAndAtlasThenDrawTheMenuOrTheRace() {
		GameRenderer renderer = Host.renderer(main);
		renderer.onSurfaceChanged(null, 640, 360);
		FrameBuffer first = GameState.frameBuffer;
		renderer.onSurfaceChanged(null, 800, 480);
		// A second size change replaces the buffer, and the first one is no longer initialized.
		assertFalse(first.isInitialized());
		assertSame(GameState.frameBuffer, GameScene.frameBuffer);
		assertEquals(800, JNITools.width);
		renderer.onSurfaceCreated(null, null);
		assertNotNull(TextLoader.font);
		for (String file : JsonFileList.jsonPaths) {
			// Strips the five-character "json/" prefix and the ".json" suffix: "json/fb_pics.json"
			// gives "fb_pics".
			String name = file.substring(5, file.length() - 5);
			// Each file's frames use a .pkm texture of the same name, except transparent_img,
			// which uses a .png.
			assertEquals(name + (name.equals("transparent_img") ? ".png" : ".pkm"),
					RenderCache.sceneCache.getFrame(name + "_2.png").texture);
		}
		// Two frames per JSON file are expected.
		assertEquals(2 * JsonFileList.jsonPaths.length, RenderCache.sceneCache.frames.size());
		assertNull(RenderCache.sceneCache.getFrame("missing.png"));

		// The first two frames blit nothing; the third frame draws the menu with three blits.
		Host.frames(renderer, 2);
		assertTrue(GameState.frameBuffer.blits.isEmpty());
		Host.frames(renderer, 1);
		assertEquals(3, GameState.frameBuffer.blits.size());
		// Starting race 0 moves GameCore to stage 1, whose frame makes two blits.
		GameScene.startGame(0);
		Host.frames(renderer, 1);
		assertEquals(1, GameCore.stage);
		assertEquals(2, GameState.frameBuffer.blits.size());
	}

	@Test
	public void aFileThatFailsIsSkippedAndTheOthersKeepTheirFrames() {
		String[] paths = JsonFileList.jsonPaths;
		// The middle file doesn't exist; the other two still give two frames each, four in all.
		JsonFileList.jsonPaths = new String[] { "json/fb_pics.json", "json/missing.json", "json/ingame_pkm.json" };
		try {
			AtlasCache cache = new AtlasCache();
			cache.loadAll();
			assertEquals(4, cache.frames.size());
			assertEquals("fb_pics.pkm", cache.getFrame("fb_pics_1.png").texture);
			assertEquals(64, cache.getFrame("ingame_pkm_2.png").x);
		} finally {
			// Restoring the static list keeps later tests on the real files.
			JsonFileList.jsonPaths = paths;
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void textDrawnTwiceMakesOneTextureSizedToAPowerOfTwo() {
		FrameBuffer buffer = new FrameBuffer(800, 480);
		int textures = TextureManager.getInstance().getNames().size();
		TextRenderer.drawText(buffer, "Gold 10", 5, 5);
		TextRenderer.drawText(buffer, "Gold 10", 5, 5);
		// Drawing the same text twice adds one texture and blits the same entry twice.
		assertEquals(textures + 1, TextureManager.getInstance().getNames().size());
		assertEquals(2, buffer.blits.size());
		assertSame(buffer.blits.get(0), buffer.blits.get(1));
		String[] texts = { "Go", "Gold 10", "A long line of text that is wider than one hundred and ninety-two pixels" };
		for (String text : texts) {
			TextRenderer.drawText(buffer, text, 0, 0);
			// Text wider than 192 pixels is expected at half width: a 300-pixel line gives 150, so
			// the texture must be 256, because 150 ≤ 256 and 128 < 150.
			int width = TextRenderer.textWidth > 192 ? TextRenderer.textWidth / 2 : TextRenderer.textWidth;
			int texture = TextureManager.getInstance().getTexture(TextRenderer.lastText).getWidth();
			// x & (x - 1) is 0 only for powers of two: 64 & 63 = 0, while 96 & 95 = 64.
			assertEquals(0, texture & texture - 1);
			assertTrue(texture >= width && texture / 2 < width);
			assertEquals(32, TextureManager.getInstance().getTexture(TextRenderer.lastText).getHeight());
		}
	}

	@Test
	public void everyLoadedSoundPlaysAndARepeatWithinItsDelayIsHeldBack() {
		GameRenderer renderer = Host.draw(main, 2);
		GameScene.startGame(0);
		assertEquals(27, SoundPlayer.soundIds.size());
		// Reads the shadow SoundPool's private list of played sounds to count plays.
		List<?> played = ReflectionHelpers.getField(shadowOf(SoundPlayer.soundPool), "playedSounds");
		for (Object id : SoundPlayer.soundIds.keySet()) {
			int before = played.size();
			SoundPlayer.playSound((Integer) id);
			assertEquals(before + 1, played.size());
		}
		int before = played.size();
		SoundPlayer.playSound(SoundEffects.winId);
		SoundPlayer.playSoundSoft(SoundEffects.loseId);
		// winId and loseId were both just played in the loop, so these repeats fall within their
		// delay and add nothing.
		assertEquals(before, played.size());
		SoundPlayer.playSoundDirect(SoundEffects.winId);
		// playSoundDirect plays even within the delay.
		assertEquals(before + 1, played.size());
	}

	@Test
	public void eachTrackRowSelectsItsLevelAndPath() {
		// Expected point counts per row: the four-point paths of tracks 0 and 1, the five-point
		// paths of tracks 2 and 3, then four points for track 4.
		int[] points = { 4, 4, 5, 5, 4 };
		for (int row = 0; row < 5; row++) {
			CarConfig config = new CarConfig().select(row);
			assertEquals(row, config.getLevel());
			assertEquals(points[row], config.getParts().length);
		}
	}

	@Test
	public void theSignatureHashAndAvatarCacheWorkAndAFailedAvatarDownloadIsRetriedOnce() throws Exception {
		String hash = SignatureUtil.getSignatureHash("a", main);
		assertEquals(32, hash.length());
		// The same input gives the same hash, and a different input gives a different one.
		assertEquals(hash, SignatureUtil.getSignatureHash("a", main));
		assertNotEquals(hash, SignatureUtil.getSignatureHash("b", main));
		GameServer server = Host.server(1, Map.of());
		try {
			com.jallatro.ui.RankDialog.meUserId = "player";
			String url = com.jallatro.client.MessageManager.SERVER + "/files/avatar_player.png";
			assertNotNull(BitmapLoader.loadBitmap(url));
			assertNotNull(BitmapLoader.loadBitmap(url));
			// The second load comes from the cache, so the server sees only one request.
			assertEquals(1, server.received.size());
		} finally {
			server.stop();
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		AtomicInteger asked = new AtomicInteger();
		HttpServer flaky = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		flaky.createContext("/", exchange -> {
			// Only the second request succeeds: the first load fails once with 500 and its retry
			// gets the PNG.
			boolean ok = asked.incrementAndGet() == 2;
			exchange.sendResponseHeaders(ok ? 200 : 500, ok ? png.size() : -1);
			exchange.getResponseBody().write(ok ? png.toByteArray() : new byte[0]);
			exchange.close();
		});
		flaky.start();
		try {
			String url = "http://127.0.0.1:" + flaky.getAddress().getPort() + "/avatar.png";
			com.jallatro.ui.RankDialog.meUserId = "retried";
			assertNotNull(BitmapLoader.loadBitmap(url));
			com.jallatro.ui.RankDialog.meUserId = "failed";
			// A new user id means no cached file, so this load asks again; requests 3 and 4 both
			// fail and null comes back.
			assertNull(BitmapLoader.loadBitmap(url));
			// Two requests per load, a first try and one retry, make four in all.
			assertEquals(4, asked.get());
			// A failed download leaves no cached file behind.
			assertFalse(new File(main.getFilesDir(), "download_jallatro/failed.bmp").exists());
		} finally {
			flaky.stop(0);
		}
	}
}
