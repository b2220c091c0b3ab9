/*
 * Handles the result of the app-invite dialog. Cancel and error are only logged. On success it
 * grants a reward chosen by manager.inviteType, which inviteFriends sets before the dialog is
 * shown.
 */
package com.jallatro.mypay;

import android.util.Log;

import com.game.GameConfig;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;

/**
 * invite result callback.
 */
final class InviteResultCallback implements FacebookCallback {
    final FacebookShareManager manager;
    
    InviteResultCallback(FacebookShareManager fsManager) {
    	manager = fsManager;
    }
    @Override
    public final void onCancel() {
    	Log.v("facebook", "Canceled");
    }
    
    @Override
    public final void onError(FacebookException facebookexception) {
    	Log.v("facebook", "onError");
    }

    @Override
    public final void onSuccess(Object obj) {
    	Log.v("facebook", "inviteCallback_onSuccess");
    	// The type stays as the last inviteFriends call left it. Type 1 rewards and counts an
    	// invite. Type 2 completes task 3 and starts revenge. Type 3 completes task 4 and clears
    	// the restart and gift flags before restartRace runs. Other values do nothing.
    	if (manager.inviteType == 1) {
    		GameConfig.getInstance().addInviteReward(1);
        	GameState.inviteCount ++;
    		GameConfig.getInstance().completeTask(2);
    	}else if(manager.inviteType == 2){
    		GameScene.revengeInviteCount++;
    		GameConfig.getInstance().completeTask(3);
    		GameState.startRevenge();
    	}else if(manager.inviteType == 3){
    		GameScene.restartInviteCount++;
    		GameConfig.getInstance().completeTask(4);
    		GameScene.restartGranted = true;
    		GameScene.restartPending = false;
    		GameScene.gameoverGiftPending = false;
    		GameScene.giftDialogShown = false;
			GameScene.restartRace();
    	}
    	
    }
}
