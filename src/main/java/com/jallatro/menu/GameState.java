/*
 * Holds the static state shared by the menu, the dialogs and the race code: dialog objects,
 * handlers, leaderboard data, payment flags and the selected car. Constructing it binds the
 * context and creates the DialogHandler and ToastHandler, so showDialog and the handler users need
 * a GameState built first. Each frame, onDrawFrame runs a pending server sync, closes the loading
 * screen once loading reaches 99 percent, and draws the account's amounts.
 */
package com.jallatro.menu;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.game.GameConfig;
import com.game.rank.RankEntry;
import com.game.store.AccountInfo;
import com.jallatro.client.LogDB;
import com.jallatro.log.DebugLog;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.mypay.PayManager;
import com.jallatro.sound.SoundEffects;
import com.jallatro.sound.SoundPlayer;
import com.jallatro.tools.TextRenderer;
import com.jallatro.ui.ExchangeDialog;
import com.jallatro.ui.FbLoginDialog;
import com.jallatro.ui.LoadingDialog;
import com.jallatro.ui.LoadingProgressDialog;
import com.jallatro.ui.MessageDialog;
import com.jallatro.ui.PromptDialog;
import com.jallatro.ui.PvpBuyDialog;
import com.jallatro.ui.RankDialog;
import com.threed.jpct.FrameBuffer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The menu and the state the app's screens share. The menu screen shows what the player has.
 */
public final class GameState {
    public static Context appContext;
    public static FrameBuffer frameBuffer;
    public static Long startTime = 0L;
    /** DialogHandler: showDialog(n) sends it code n. */
    public static Handler uiHandler;
    /** ToastHandler. */
    public static Handler handler;

    public static boolean dialogShowing;
    public static boolean loadingVisible;
    public static LoadingDialog loadingDialog;
    public static LoadingProgressDialog loadingProgress;
    public static MessageDialog messageDialog;
    public static ExchangeDialog exchangeDialog;
    public static FbLoginDialog fbLoginDialog;
    public static RankDialog rankDialog;
    public static PromptDialog promptDialog;
    /** The dismiss listeners handed to the dialogs, each for both of its buttons. */
    public static View.OnClickListener messageDismiss = new MessageDismissListener();
    public static View.OnClickListener exchangeDismiss = new ExchangeDismissListener();
    public static View.OnClickListener fbLoginDismiss = new FbLoginDismissListener();
    public static View.OnClickListener rankClose = new RankDismissListener();
    public static View.OnClickListener promptDismiss = new PromptDismissListener();

    public static List rankData;
    /**
     * rankData can point at this same list, since GameConfig.setFacebookUser sets rankData to
     * rankEntries.
     */
    public static List rankEntries = new ArrayList();
    public static RankEntry myEntry;
    public static int myRank;
    public static int stageCode;
    public static String toastMessage;

    /** No login server: the login poll succeeds on the save alone. */
    public static boolean offlineMode = true;
    public static boolean resumeGame;
    public static int retryCount;
    public static int maxRetries = 10;
    public static int errorCode;

    public static int carIndex;
    public static int currentCar;
    public static boolean carBought;
    public static long repairTime;
    public static int payFlag;
    public static int sdkType = 1;
    /** PayManager's gate: set once MainActivity has its payment listener. */
    public static boolean sdkReady;
    /**
     * Key of the gold record in ItemRegistry.getItems().
     */
    public static String balanceKey = "balance";
    public static boolean pendingRequest;
    public static boolean requestDone;
    public static boolean canExchange = true;
    public static int inviteCount;
    public static boolean facebookLoggedIn;
    public static boolean loginRewardGiven;

    public GameConfig gameConfig;
    public Handler pollHandler = new Handler();
    public Runnable pollRunnable = new LoginPollTask(this);

    public GameState() {
        appContext = MainActivity.context;
        uiHandler = new DialogHandler();
        handler = new ToastHandler();
        gameConfig = GameConfig.getInstance();
    }

    public static void showDialog(int code) {
        // uiHandler is null until a GameState has been constructed, so calling showDialog earlier
        // throws NullPointerException.
        uiHandler.sendEmptyMessage(code);
    }

    public static void setLoadingShown(boolean shown) {
        loadingVisible = shown;
    }

    /** After login: the menu shows the selected car, and the balance is synced. */
    public static void refreshMenu() {
        currentCar = carIndex;
        // The login reward counts as given once task 0 has state 1.
        loginRewardGiven = GameConfig.getTaskState(0) == 1;
        // Sets the flag that onDrawFrame checks to run ServerSyncTask on the next frame.
        pendingRequest = true;
    }

    public static void selectCar(int car) {
        currentCar = car;
        carIndex = car;
        // The choice is saved under the account key "selected", which AccountInfo.getSelected
        // reads back.
        GameConfig.set("selected", car);
    }

    public static void applyStage(int stage) {
        com.jallatro.tools.GameState.stage = stage;
    }

    public static void saveState() {
        GameConfig.save();
    }

    public static void updateVip() {
        saveState();
    }

    public static void onPackageBought(int pack) {
        // Each package number has its own key: pack 2 sets "package2" to 1, and buying it again
        // leaves the value at 1.
        GameConfig.set("package" + pack, 1);
    }

    /** A PvP rematch: the pre-match shop, whose start button starts the race. */
    public static void startRevenge() {
        new PvpBuyDialog(MainActivity.context, R.style.l_alert_dialog_DialogAlert).show();
    }

    public static void resumeRace() {
        GameScene.setGameState(com.jallatro.tools.GameState.stateRunning);
    }

    public static void setPayIndex(int index) {
        // The minimum and the maximum both become index, which narrows the range to that one
        // value.
        PayManager.minPayIndex = index;
        PayManager.maxPayIndex = index;
    }

    /** 0 when the player's money pays the amount, else 1. */
    public static int checkPayment(int amount) {
        // Money equal to the amount is enough: with 100 money, checkPayment(100) returns 0 and
        // checkPayment(101) returns 1.
        return AccountInfo.getInstance().get("money") >= amount ? 0 : 1;
    }

    public static void logEvent(String event) {
        LogDB.getInstance().logAction(event, "", 0);
    }

    public static void log(String message) {
        DebugLog.print(message);
    }

    public final void onSurfaceCreated(GL10 gl10) {
        // The menu sounds load and the menu music starts each time the surface is created.
        SoundEffects.instance.loadUiSounds();
        SoundPlayer.playMusic("main_bg.ogg");
    }

    public final void onDrawFrame(GL10 gl10) {
        if (pendingRequest) {
            // run() is called directly, so the sync happens inside this frame call rather than on
            // another thread.
            new ServerSyncTask().run();
        }
        // The loading screen closes once its bar is full.
        if (loadingVisible && com.jallatro.tools.GameState.loadingPercent >= 99) {
            setLoadingShown(false);
            // The flag is cleared first, so dialog 3 is requested once and not on every later
            // frame.
            showDialog(3);
        }
        // The account is read fresh each frame, so amounts changed elsewhere show on the next
        // frame.
        AccountInfo account = AccountInfo.getInstance();
        frameBuffer.clear();
        TextRenderer.drawText(frameBuffer, "Gold " + account.getGold() + "  Diamonds " + account.get("diamonds"), 20, 20);
        TextRenderer.drawText(frameBuffer, "Coins " + account.get("coins") + "  Money " + account.get("money"), 20, 60);
        TextRenderer.drawText(frameBuffer, "Car " + carIndex, 20, 100);
        frameBuffer.display();
    }
}
