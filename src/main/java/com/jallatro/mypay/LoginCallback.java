/*
 * Handles the login result registered in FacebookShareManager. On success it closes the login
 * dialog, grants the first-login reward once, marks the player as logged in, and then stores the
 * current token. It then asks the Graph API for the user's id, name and picture, which
 * MeRequestCallback consumes. Cancel and error are only logged.
 */
package com.jallatro.mypay;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.game.GameConfig;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.login.LoginResult;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;

/**
 * login result callback.
 */
final class LoginCallback implements FacebookCallback {
    final FacebookShareManager manager;

    LoginCallback(FacebookShareManager fsManager) {
        manager = fsManager;
    }

    @Override
    public final void onCancel() {
    	Log.v("facebook", "onCancel");
    }
    
    @Override
    public final void onError(FacebookException facebookexception) {
    	Log.v("facebook", "onError");
    	facebookexception.printStackTrace();
    }
    
    @Override
    public final void onSuccess(Object loginResult) {
    	LoginResult login = (LoginResult)loginResult;
    	Toast.makeText(MainActivity.instance, "Login FaceBook Success!" + login, Toast.LENGTH_SHORT).show();
    	GameState.dialogShowing = false;
    	GameState.fbLoginDialog.dismiss();
    	System.out.println("dev_lll3="+GameState.loginRewardGiven);
    	// loginRewardGiven guards the reward: the first success completes task 0 and adds 100
    	// gold, and later successes skip the whole block.
    	if(!GameState.loginRewardGiven){
    		System.out.println("dev_lll1="+GameConfig.getInstance().getTaskState(0));
			GameConfig.getInstance().completeTask(0);
    		System.out.println("dev_lll2="+GameConfig.getInstance().getTaskState(0));
			// The flag is set before addGold, so if addGold throws, the reward counts as given
			// without the gold.
			GameState.loginRewardGiven = true;
	    	try {
				GameConfig.getInstance().addGold(100);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("dev_llladd="+GameState.loginRewardGiven);
    	}
    	GameState.facebookLoggedIn = true;
    	Log.v("facebook", "login_onSuccess");
        manager.currentAccessToken = AccessToken.getCurrentAccessToken();
        
        // With no current token, no profile request is made.
        if (manager.currentAccessToken != null) {

            // The refresh and the batch both run asynchronously, so this method returns before
            // either completes; the me request uses the token that is current at this point.
            AccessToken.refreshCurrentAccessTokenAsync();
            GraphRequestBatch requestBatch = new GraphRequestBatch();
    		GraphRequest meRequest = GraphRequest.newMeRequest(
    				AccessToken.getCurrentAccessToken(),
    				new MeRequestCallback(LoginCallback.this));
    		// PUBLIC_PROFILE : just a profile info.
    		Bundle params = new Bundle();
    		// The requested fields must include id, name and picture, the keys MeRequestCallback
    		// reads.
    		params.putString("fields", "id, name, picture");
    		meRequest.setParameters(params);
    		requestBatch.add(meRequest);
    		requestBatch.executeAsync();
        }
        
    }
    
}
