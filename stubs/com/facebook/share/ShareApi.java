package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;

/** Stand-in for the Facebook share API: a share is reported posted at once. */
public class ShareApi {
	private static int posts;

	public static void share(ShareLinkContent content, FacebookCallback<Sharer.Result> callback) {
		// Never cancels or fails.
		callback.onSuccess(new Sharer.Result("post_" + ++posts));
	}
}
