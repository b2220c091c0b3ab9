/*
 * Polling step that waits for saved game data and then completes login. Each run loads the track
 * when not offline, starts loading account info or the save, then checks the result: when
 * offlineMode is set and the save is loaded, it sets tech mode, selected car and menu, closes the
 * loading indicator and either messages the UI handler or opens a dialog. Otherwise it posts
 * owner.pollRunnable on pollHandler after 500 ms until retryCount reaches maxRetries, then stops
 * and shows a login-failed toast.
 */
package com.jallatro.menu;

import android.widget.Toast;

import com.game.GameConfig;
import com.game.TechRegistry;
import com.game.store.AccountInfo;
import com.jallatro.save.GameInfo;

final class LoginPollTask implements Runnable { 
    final GameState owner;

    LoginPollTask(GameState owner) {
        this.owner = owner;
    }
    @Override
    public final void run() { 
        owner.gameConfig = GameConfig.getInstance();
        if (!GameState.offlineMode && com.jallatro.tools.GameState.sceneName != null) {
            owner.gameConfig.loadTrack(com.jallatro.tools.GameState.sceneName, com.jallatro.tools.GameState.trackName);
        }
        // With no save, loadInfo is requested; an unloaded save is read now; an already loaded
        // save is left alone.
        if (!GameInfo.hasSave()) {
            System.out.println("Load info");
            owner.gameConfig.loadInfo();
        } else if (!GameInfo.getInstance().isLoaded()) {
            GameInfo.getInstance().load();
            GameState.logEvent("_read");
        }
        if (GameState.offlineMode && GameInfo.getInstance().isLoaded()) {
            System.out.println("load Success");
            com.jallatro.tools.GameState.techMode = TechRegistry.getInstance().getTechInfo().getTechMode();
            // errorCode becomes 12 when techMode is 0 but the account already owns cars.
            if (com.jallatro.tools.GameState.techMode == 0 && AccountInfo.getInstance().getCars().size() != 0) {
                GameState.errorCode = 12;
            }
            if (!(AccountInfo.getInstance().getCars() == null || AccountInfo.getInstance().getCars().size() == 0)) {
                GameState.carIndex = AccountInfo.getInstance().getSelected().getIndex();
                System.out.println("Render_Menu.Car_Index" + GameState.carIndex);
            }
            GameState.refreshMenu();
            System.out.println("Commons.techMode" + com.jallatro.tools.GameState.techMode);
            GameState.logEvent("login_successs");
            // When resumeGame is false, message 0 goes to uiHandler; otherwise offlineMode is
            // cleared and a dialog is chosen: rank 1 with level 3 or less gives stageCode 10, rank
            // 1 above level 3 gives 9, any other rank shows dialog 6.
            if (!GameState.resumeGame) {
                GameState.loadingDialog.dismissLoading();
                GameState.uiHandler.sendEmptyMessage(0);
            } else {
                GameState.loadingDialog.dismissLoading();
                GameState.offlineMode = false;
                if (GameConfig.getInstance().getRank() == 1) {
                    if (GameConfig.getInstance().getLevel() <= 3) {
                        GameState.stageCode = 10;
                        GameState.showDialog(18);
                    } else {
                        GameState.stageCode = 9;
                        GameState.showDialog(18);
                    }
                } else {
                    GameState.showDialog(6);
                }
            }
        } else if (++GameState.retryCount >= GameState.maxRetries) {
            // give up polling after too many attempts
            owner.pollHandler.removeCallbacks(owner.pollRunnable);
            GameState.retryCount = 0;
            GameState.loadingDialog.dismissLoading();
            Toast.makeText(GameState.appContext, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("load Again");
            owner.pollHandler.postDelayed(owner.pollRunnable, 500);
        }
    }
}
