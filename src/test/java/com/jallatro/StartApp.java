/*
 * Drives the app from the splash screen to the menu and prints what is on screen at each step,
 * asserting nothing. It builds MyLogo and lets twenty rounds of 100 ms sleep plus 100 ms of looper
 * time pass, so both wall-clock and looper time cross two seconds. Then it opens the activity
 * MyLogo started, draws three frames and waits for GameState.loadingVisible. It prints the view
 * trees via content and describe, the menu's blitted text textures via drawn, the dialogs still
 * showing and the latest toast.
 */
package com.jallatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.MyLogo;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric launches MyLogo, runs the looper past the two-second splash (in real
 * time, as the update check does) into MainActivity, plays the GL host for a few frames and
 * prints what is on screen. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private final PrintStream out = System.out;

	@Test
	public void start() throws InterruptedException {
		Host.restart();
		MyLogo logo = Robolectric.buildActivity(MyLogo.class).setup().get();
		out.println("MyLogo shows: " + describe(content(logo)));
		// Sleeping before each looper step lets work on other threads advance together with the
		// posted splash timer; 20 passes of 100 ms give 2 s of each.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		// getNextStartedActivity hands back the Intent MyLogo fired, and Host.open builds
		// MainActivity from it.
		MainActivity main = Host.open(shadowOf(logo).getNextStartedActivity());
		out.println("MainActivity shows: " + describe(content(main)));
		Host.draw(main, 3);
		// Host.await blocks until the lambda is true, as the other tests also use it, so the
		// menu's loading state exists before its blits are read.
		Host.await(() -> GameState.loadingVisible);
		out.println("menu frame draws: " + drawn());
		String dialogs = "";
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Only dialogs still showing are named, each after a space, so a run with none prints
			// just "dialogs:".
			dialogs += dialog.isShowing() ? " " + dialog.getClass().getSimpleName() : "";
		}
		out.println("dialogs:" + dialogs);
		out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Child 0 of the android.R.id.content frame is the view the activity set as its content.
	 */
	private static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Walks the tree depth first: a group with a TextView and an ImageView prints "FrameLayout
	 * [TextView, ImageView]", while a leaf or an empty group prints only its simple class name.
	 */
	private static String describe(View view) {
		String text = view.getClass().getSimpleName();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				text += (i == 0 ? " [" : ", ") + describe(group.getChildAt(i)) + (i == group.getChildCount() - 1 ? "]" : "");
			}
		}
		return text;
	}

	/** The texts of the menu's last frame: the names of the text textures it blitted, in order. */
	private static String drawn() {
		StringBuilder texts = new StringBuilder();
		TextureManager manager = TextureManager.getInstance();
		// Blits are walked in draw order, and each is matched against every registered name by
		// identity, so a texture registered under two names is listed twice.
		for (Texture texture : GameState.frameBuffer.blits) {
			for (String name : manager.getNames()) {
				if (manager.getTexture(name) == texture) {
					// The regex drops a trailing "00.0" plus digits, e.g. "Play00.012" becomes
					// "Play".
					texts.append(texts.length() == 0 ? "" : " | ").append(name.replaceAll("00\\.0\\d+$", ""));
				}
			}
		}
		return texts.toString();
	}
}
