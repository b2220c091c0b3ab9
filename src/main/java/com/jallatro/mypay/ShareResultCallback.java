/*
 * Rewards a successful share, whether from the dialog or a direct post, and logs cancellation;
 * errors are ignored. Every success completes task 1 and advances GameScene.shareCount.
 */
package com.jallatro.mypay;

import android.util.Log;

import com.game.GameConfig;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.jallatro.menu.GameScene;

/**
 * share result callback;
 */
final class ShareResultCallback implements FacebookCallback {
    final FacebookShareManager manager;
    
    ShareResultCallback(FacebookShareManager facebookshareManager) {
        super();
        manager = facebookshareManager;
    }
    @Override
    public final void onCancel() {
        Log.d("HelloFacebook", "Canceled");
        Log.v("facebook", "Canceled");
    }
    
    @Override
    public final void onError(FacebookException facebookexception) {
    }
    
    @Override
    public final void onSuccess(Object obj){
    	Log.v("facebook", "share_onSuccess="+obj);
		// Counts 0 to 3 earn 3000 coins and 5 experience, so the first four successes get the
		// larger reward; from the fifth success on, each earns 200 coins.
		if(GameScene.shareCount < 4){
			GameConfig.getInstance().addCoins(3000);
			GameConfig.getInstance().addExperience(5);
		}else{
			GameConfig.getInstance().addCoins(200);
		}
		GameScene.shareCount++;
		GameConfig.getInstance().completeTask(1);
    }
}
