/*
 * Handles numbered messages by building, showing and dismissing the game's dialogs, keeping each
 * dialog in a static GameState field so later messages and the click listeners can reach it.
 * GameState.dialogShowing works as a one-at-a-time gate: the show cases for the loading, message,
 * exchange, prompt, FbLogin and rank dialogs do nothing while it is true, and set it once their
 * dialog is shown, while case 3 and the dismiss listeners clear it. Cases 10 and 11 drive the
 * separate loadingDialog and bypass the gate, and codes without a case, such as 4, 5, 13 and 14,
 * are ignored.
 */
package com.jallatro.menu;

import android.os.Handler;
import android.os.Message;

import com.game.GameConfig;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.moto3d2.ninegame.test.MyLogo;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.ui.ExchangeDialog;
import com.jallatro.ui.FbLoginDialog;
import com.jallatro.ui.LoadingProgressDialog;
import com.jallatro.ui.MessageDialog;
import com.jallatro.ui.PromptDialog;
import com.jallatro.ui.RankDialog;

final class DialogHandler extends Handler { 
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so every
     * dialog here is built and shown on that thread.
     */
    DialogHandler() {
    }

    @Override
    public final void handleMessage(Message msg) { 
        switch (msg.what) {
            // Cases 0, 1 and 2 build the same non-cancelable full-screen loading dialog and reset
            // the shared loadingPercent to 0; they differ only in the flag that records
            // visibility: 0 calls setLoadingShown(true), 1 sets loadingVisible, and 2 records
            // nothing extra.
            case 0:
                if (!GameState.dialogShowing) {
                    com.jallatro.tools.GameState.loadingPercent = 0;
                    System.out.println("loading");
                    GameState.loadingProgress = new LoadingProgressDialog(MainActivity.context, R.style.FullScreenDialog, "这是TIPS");
                    GameState.loadingProgress.setCancelable(false);
                    // The window is sized to a fixed 1280 by 720 pixels, whatever the size of the
                    // rendering surface.
                    GameState.loadingProgress.getWindow().setLayout(1280, 720);
                    GameState.loadingProgress.show();
                    // The visibility flag is set only when show() really left the dialog on
                    // screen.
                    if (GameState.loadingProgress.isShowing()) {
                        GameState.setLoadingShown(true);
                    }
                    GameState.dialogShowing = true;
                }
                break;
            case 1:
                if (!GameState.dialogShowing) {
                    com.jallatro.tools.GameState.loadingPercent = 0;
                    System.out.println("loading");
                    GameState.loadingProgress = new LoadingProgressDialog(MainActivity.context, R.style.FullScreenDialog, "这是TIPS");
                    GameState.loadingProgress.setCancelable(false);
                    GameState.loadingProgress.getWindow().setLayout(1280, 720);
                    GameState.loadingProgress.show();
                    if (GameState.loadingProgress.isShowing()) {
                        GameState.loadingVisible = true;
                    }
                    GameState.dialogShowing = true;
                }
                break;
            case 2:
                if (!GameState.dialogShowing) {
                    com.jallatro.tools.GameState.loadingPercent = 0;
                    System.out.println("loading");
                    GameState.loadingProgress = new LoadingProgressDialog(MainActivity.context, R.style.FullScreenDialog, "这是TIPS");
                    GameState.loadingProgress.setCancelable(false);
                    GameState.loadingProgress.getWindow().setLayout(1280, 720);
                    GameState.loadingProgress.show();
                    GameState.dialogShowing = true;
                }
                break;
            // Closes the loading dialog without checking the gate, so loadingProgress must already
            // have been built by case 0, 1 or 2.
            case 3:
                GameState.dialogShowing = false;
                com.jallatro.tools.GameState.loadingPercent = 0;
                GameState.loadingProgress.dismiss();
                // With rank 1, stageCode becomes 7 before showDialog(18); because dialogShowing
                // was cleared above, a follow-up dialog is not blocked by the loading dialog just
                // closed.
                if (GameConfig.getInstance().getRank() == 1) {
                    GameState.stageCode = 7;
                    GameState.showDialog(18);
                }
                break;
            case 6:
                if (!GameState.dialogShowing) {
                    // The same listener object fills both listener slots of the constructor.
                    GameState.messageDialog = new MessageDialog(MainActivity.context, R.style.FullScreenDialog, GameState.messageDismiss, GameState.messageDismiss);
                    GameState.messageDialog.show();
                    GameState.dialogShowing = true;
                }
                break;
            // Cases 7 and 9 dismiss directly and leave dialogShowing unchanged; the click
            // listeners are the path that also reopens the gate.
            case 7:
                GameState.messageDialog.dismiss();
                break;
            case 8:
                if (!GameState.dialogShowing) {
                    GameState.exchangeDialog = new ExchangeDialog(MainActivity.context, R.style.FullScreenDialog, GameState.exchangeDismiss, GameState.exchangeDismiss);
                    GameState.exchangeDialog.show();
                    // Once cancelable is false, the back key and outside touches no longer close
                    // the dialog.
                    GameState.exchangeDialog.setCancelable(false);
                    GameState.dialogShowing = true;
                }
                break;
            case 9:
                GameState.exchangeDialog.dismiss();
                break;
            // Cases 10 and 11 neither read nor change dialogShowing, so this indicator can appear
            // over any gated dialog.
            case 10:
                GameState.loadingDialog.showLoading(MainActivity.context, "Loading...");
                break;
            case 11:
                GameState.loadingDialog.dismissLoading();
                break;
            case 12:
                if (!GameState.dialogShowing) {
                    // A loading indicator starts on top of the prompt.
                    GameState.promptDialog = new PromptDialog(MainActivity.context, R.style.l_alert_dialog_DialogAlert, GameState.promptDismiss, GameState.promptDismiss);
                    // Cancelable is turned off before show(), so the prompt cannot be closed by
                    // the back key at any moment.
                    GameState.promptDialog.setCancelable(false);
                    GameState.promptDialog.show();
                    GameState.dialogShowing = true;
                    GameState.loadingDialog.showLoading(MainActivity.context, "Loading,Please wait...");
                }
                break;
            case 15:
                if (GameState.frameBuffer.isInitialized()) {
                    boolean windowFocused = MainActivity.windowFocused;
                }
                break;
            case 16:
                // updateAvailable is cleared after the upgrade prompt so each prompt runs once.
                if (MyLogo.updateAvailable) {
                    MainActivity.versionUpgrade(MyLogo.updateTitle, MyLogo.updateDetail, MyLogo.updateType);
                    MyLogo.updateAvailable = false;
                }
                break;
            case 17:
                if (!GameState.dialogShowing) {
                    GameState.fbLoginDialog = new FbLoginDialog(MainActivity.context, R.style.FullScreenDialog, GameState.fbLoginDismiss, GameState.fbLoginDismiss);
                    GameState.fbLoginDialog.show();
                    GameState.fbLoginDialog.setCancelable(false);
                    GameState.dialogShowing = true;
                }
                break;
            case 18:
                // When rankData is still null the rank dialog is skipped and the gate stays as it
                // was; this dialog takes only the rankClose listener.
                if (!GameState.dialogShowing && GameState.rankData != null) {
                    GameState.rankDialog = new RankDialog(MainActivity.context, R.style.FullScreenDialog, GameState.rankClose);
                    GameState.rankDialog.show();
                    GameState.rankDialog.setCancelable(false);
                    GameState.dialogShowing = true;
                }
                break;
            default:
                break;
        }
    }
}
