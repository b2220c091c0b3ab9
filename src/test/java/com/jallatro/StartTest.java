/*
 * Checks the splash timing: after one second of looper time MyLogo is still open; after the second
 * it is finishing and has started MainActivity, whose content view is a GLSurfaceView and which
 * MainActivity.getInstance returns.
 */
package com.jallatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.MyLogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void logoShowsForTwoSecondsThenMainActivityShowsTheGlView() {
		Host.restart();
		MyLogo logo = Robolectric.buildActivity(MyLogo.class).setup().get();
		// The two one-second steps bracket the two-second splash, so the finish must happen
		// between 1 s and 2 s.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(logo.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(logo.isFinishing());
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Host.open(next);
		ViewGroup content = main.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		assertEquals(main, MainActivity.getInstance());
	}
}
