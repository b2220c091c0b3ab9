/*
 * Hosts the game and starts everything it uses. onCreate first publishes the activity in static
 * fields, which classes such as Prefs reach the app through. It then scales the UI from an 800x480
 * design size and gives a new GameCore to a GameRenderer on a GLSurfaceView. After that it starts
 * sound, payment handling, sharing and ad helpers, passes the package name to
 * HttpClientManager.initTgMsg, starts the game state's polling runnable and shows dialog 16.
 * onPause and onResume keep the GL view and the music in step with the activity, and the back key
 * posts an exit runnable.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.jallatro.client.HttpClientManager;
import com.jallatro.client.MessageManager;
import com.jallatro.menu.GameCore;
import com.jallatro.menu.GameRenderer;
import com.jallatro.menu.GameState;
import com.jallatro.mypay.FacebookShareManager;
import com.jallatro.mypay.InterstitialAdManager;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.jallatro.sound.SoundEffects;
import com.jallatro.sound.SoundPlayer;
import com.jallatro.tools.TextRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * The game: the GL view that draws the menu and the race, with the payment, sign-in, ad and
 * server parts it starts.
 */
public class MainActivity extends Activity {
   /**
    * Set in onCreate; Prefs reads its settings through this, so any call made before onCreate
    * finds it null.
    */
   public static Context context;
   public static MainActivity instance;
   /**
    * True from onPause until the next onResume.
    */
   public static boolean paused;
   /**
    * When false, onCreate routes System.out through a SilentPrintStream.
    */
   public static boolean debugEnabled = false;
   public static boolean windowFocused;
   public static boolean payDisabled = false;
   /**
    * True only when versionUpgrade got type "1"; any other type, or null, leaves it false.
    */
   public static boolean forceUpgrade;
   static UpgradeDialog upgradeDialog;
   public static Handler uiHandler;
   public static SDKCallbackListener sdkListener;

   Handler handler = new PlaceholderHandler();
   GameCore gameCore;
   GLSurfaceView glView;
   /**
    * Whether music was playing when the activity paused; onResume resumes music only in that case.
    */
   boolean musicPaused;

   public static MainActivity getInstance() {
      return instance;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      context = this;
      instance = this;
      if (!debugEnabled) {
         // Wraps the current stream, so every later System.out print goes through
         // SilentPrintStream.
         System.setOut(new SilentPrintStream(System.out));
      }
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      // Scale factors against an 800x480 layout: a 1280x720 screen gives 1.6 wide and 1.5 high.
      com.jallatro.tools.GameState.widthScale = metrics.widthPixels / 800f;
      com.jallatro.tools.GameState.heightScale = metrics.heightPixels / 480f;
      com.jallatro.tools.GameState.initVibrationPref();
      TextRenderer.init(this);
      com.jallatro.i.TextRenderer.setActivity(this);
      gameCore = new GameCore();
      glView = new GLSurfaceView(this);
      // GLSurfaceView requires the config chooser before setRenderer, so this order must stay.
      glView.setEGLConfigChooser(new ConfigChooser(this));
      glView.setRenderer(new GameRenderer(this, gameCore));
      setContentView(glView);
      SoundEffects.getInstance(this);
      uiHandler = new PaymentHandler();
      sdkListener = new PaymentCallback(this);
      GameState.sdkReady = true;
      new FacebookShareManager(this, handler);
      new InMobiAds(this);
      new InterstitialAdHelper(this);
      InterstitialAdManager.getInstance(this);
      // The value is a one-field JSON object holding the package name under "pname".
      Map params = new HashMap();
      params.put("params", "{\"pname\":\"" + getPackageName() + "\"}");
      HttpClientManager.getInstance().initTgMsg(params);
      // Starts the game state's polling loop on its own handler.
      GameCore.gameState.pollHandler.post(GameCore.gameState.pollRunnable);
      GameState.showDialog(16);
   }

   /** Shows the update prompt: its title and notes; type "1" is a forced update. */
   public static void versionUpgrade(String title, String notes, String type) {
      forceUpgrade = "1".equals(type);
      upgradeDialog = new UpgradeDialog(context, title, notes);
      upgradeDialog.show();
   }

   /** Reports a payment to the game server. */
   public static void Send(String productId, int status, String price, String deviceId, String appId,
         String appId2, String appId3) {
      // Each value is appended to the URL as given.
      StringBuffer request = new StringBuffer(MessageManager.SERVER).append("/GameServer/pay_report?productId=")
            .append(productId).append("&status=").append(status).append("&price=").append(price)
            .append("&deviceId=").append(deviceId).append("&appId=").append(appId).append("&appId2=")
            .append(appId2).append("&appId3=").append(appId3);
      // The report runs on a new thread, so Send returns before the request is made.
      new Thread(new PaymentRequestRunnable(request)).start();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every activity result is forwarded to the share manager's static instance.
      FacebookShareManager.instance.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   protected void onPause() {
      super.onPause();
      paused = true;
      // Pauses the GL thread so no frames are drawn while the activity is hidden.
      glView.onPause();
      // Remembered so onResume restarts only music that this pause stopped.
      musicPaused = SoundPlayer.getMediaPlayer().isPlaying();
      if (musicPaused) {
         SoundPlayer.pause();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      paused = false;
      glView.onResume();
      if (musicPaused) {
         SoundPlayer.resume();
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      windowFocused = hasFocus;
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         GameState.logEvent("tuichu");
         // Returning true stops the default back action from finishing the activity; the exit is
         // left to ExitRunnable.
         handler.post(new ExitRunnable());
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }
}
