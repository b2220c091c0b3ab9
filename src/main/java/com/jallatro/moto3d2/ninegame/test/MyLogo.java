/*
 * Splash activity. onCreate shows the logo layout, starts an UpdateChecker that reports to
 * UpdateCallback, and posts a runnable to the LogoHandler one second later. startMainActivity
 * opens MainActivity, and the static update fields are shared with other classes.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jallatro.mypay.util.update.UpdateChecker;

/**
 * The launcher: a two-second splash while the update check runs, then MainActivity.
 */
public class MyLogo extends Activity {
   public static boolean updateAvailable;
   public static String downloadUrl;
   public static String updateType;
   public static String updateTitle;
   public static String updateDetail;
   public static String updateFileName;
   public static UpdateChecker updateChecker;

   int elapsedTicks;
   Handler handler = new LogoHandler(this);
   Runnable tickRunnable = new DelayedFinishRunnable(this);

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.logo);
      updateChecker = new UpdateChecker(this);
      updateChecker.setListener(new UpdateCallback(this));
      // The first tick comes one second after creation.
      handler.postDelayed(tickRunnable, 1000);
   }

   final void startMainActivity() {
      startActivity(new Intent(this, MainActivity.class));
   }
}
