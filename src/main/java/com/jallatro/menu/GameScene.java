/*
 * Runs a race as a counter that walks the current level's track path: each frame drawn while the
 * race runs moves position on by one, and reaching the end of the path ends the race. startGame
 * switches GameCore to the race stage and starts the race sounds and music. beginRace, used by
 * start, restart and next race, reloads the path and the item counts. setGameState keeps
 * tools.GameState.gameOver in step with raceState.
 */
package com.jallatro.menu;

import android.os.Handler;
import android.os.Looper;

import com.core.model.ItemInventory;
import com.core.model.PlayerRecord;
import com.game.GameConfig;
import com.jallatro.moto3d2.ninegame.test.CarConfig;
import com.jallatro.moto3d2.ninegame.test.InterstitialAdHelper;
import com.jallatro.sound.SoundEffects;
import com.jallatro.sound.SoundPlayer;
import com.jallatro.tools.GameState;
import com.jallatro.tools.TextRenderer;
import com.threed.jpct.FrameBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The race: it follows the path of the current level's track (CarConfig) a point a frame, and is
 * over at its end.
 */
public final class GameScene {
    public static FrameBuffer frameBuffer;
    public static int tickCounter;
    public static String modeSuffix = "";
    public static int boostItemCount;
    public static int milItemCount;
    public static int attackItemCount;
    public static boolean itemDialogShown;
    public static boolean giftDialogShown;
    public static boolean gameoverGiftPending;
    public static boolean firstGameover;
    public static boolean restartGranted;
    public static boolean restartPending;
    public static int revengeInviteCount;
    public static int restartInviteCount;
    public static int shareCount;
    public static boolean item1Bought;
    public static boolean item2Bought;
    public static boolean item3Bought;

    public static int mode;
    /** One of tools.GameState's stateIdle … stateOver. */
    public static int raceState = GameState.stateIdle;
    public static float[][] path;
    public static int position;
    /**
     * The handler is bound to the main looper, so posted tasks run on the UI thread whichever
     * thread posts them.
     */
    static Handler handler = new Handler(Looper.getMainLooper());

    public static void startGame(int raceMode) {
        mode = raceMode;
        GameCore.stage = 1;
        SoundEffects.instance.loadGameSounds();
        SoundPlayer.playMusic("game_bg.ogg");
        beginRace();
    }

    private static void beginRace() {
        path = new CarConfig().select(GameState.level).getParts();
        position = 0;
        // Each count is the account's count plus one when its bought flag is set: boost uses
        // item3Bought, missile item1Bought and attack item2Bought. With 2 boosts saved and
        // item3Bought true, boostItemCount is 3.
        boostItemCount = ItemInventory.getInstance().getItemCount(2) + (item3Bought ? 1 : 0);
        milItemCount = ItemInventory.getInstance().getItemCount(0) + (item1Bought ? 1 : 0);
        attackItemCount = ItemInventory.getInstance().getItemCount(1) + (item2Bought ? 1 : 0);
        // The bought flags are cleared so that a purchase adds to one race only.
        item1Bought = item2Bought = item3Bought = false;
        setGameState(GameState.stateRunning);
    }

    public static void restartRace() {
        beginRace();
        handler.post(new LogTask(GameCore.gameScene));
    }

    public static void startNextRace() {
        // Levels cycle from 0 to 4; after level 4 comes level 0.
        GameState.level = (GameState.level + 1) % 5;
        beginRace();
        InterstitialAdHelper.instance.showAd("");
    }

    public static void setGameState(int state) {
        raceState = state;
        GameState.gameOver = state == GameState.stateOver;
    }

    public final void onSurfaceCreated(GL10 gl10) {
        // Nothing to set up before a race starts.
    }

    public final void onDrawFrame(GL10 gl10) {
        // && stops the increment once the race is no longer running, so position stays at
        // path.length after the race ends. With a 300-point path, the race ends on the 300th
        // running frame.
        if (raceState == GameState.stateRunning && ++position >= path.length) {
            setGameState(GameState.stateOver);
            // firstGameover is worked out before the record goes up, so it is true only at the end
            // of the first race ever finished.
            firstGameover = PlayerRecord.getInstance().getNumber() == 0;
            GameConfig.add("record", 1);
            gameoverGiftPending = true;
            giftDialogShown = true;
            restartPending = true;
            handler.post(new TickTask());
        }
        // Drawing happens on every frame whatever the state, so the final position and state stay
        // on screen after the race is over.
        frameBuffer.clear();
        TextRenderer.drawText(frameBuffer, "Mode " + mode + "  Race " + position + "/" + path.length
                + "  State " + raceState, 20, 20);
        TextRenderer.drawText(frameBuffer, "Boost " + boostItemCount + "  Missile " + milItemCount
                + "  Attack " + attackItemCount, 20, 60);
        frameBuffer.display();
    }
}
