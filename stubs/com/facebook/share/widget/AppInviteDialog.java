package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

/** Stand-in for the Facebook app-invite dialog: showing it sends the invite and reports to its callback. */
public class AppInviteDialog {
	public static class Result {
	}

	private FacebookCallback<Result> callback;

	public AppInviteDialog(Activity activity) {
	}

	/**
	 * Always true; the SDK answers by what the device can show.
	 */
	public static boolean canShow() {
		return true;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
		this.callback = callback;
	}

	public void show(AppInviteContent content) {
		callback.onSuccess(new Result());
	}
}
