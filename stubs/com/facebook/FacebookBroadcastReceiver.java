package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Facebook app-call receiver: an intent with extras "call_id" and "action" is a
 * finished app call, failed when it also carries "error".
 */
public class FacebookBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		String callId = intent.getStringExtra("call_id");
		String action = intent.getStringExtra("action");
		if (intent.hasExtra("error")) {
			onFailedAppCall(callId, action, extras);
		} else {
			onSuccessfulAppCall(callId, action, extras);
		}
	}

	protected void onSuccessfulAppCall(String appCallId, String action, Bundle extras) {
	}

	protected void onFailedAppCall(String appCallId, String action, Bundle extras) {
	}
}
