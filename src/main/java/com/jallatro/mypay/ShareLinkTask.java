/*
 * Runnable posted by shareLink that builds fixed link content and picks one of three routes. If
 * the manager's cached canShareLink is set, it shows the share dialog. Otherwise it posts directly
 * through ShareApi when a profile exists and the token holds publish_actions. In every other case
 * it only records a pending action on the manager. Results of both the dialog and direct posting
 * go to the manager's shareCallback.
 */
package com.jallatro.mypay;

import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;

final class ShareLinkTask implements Runnable {
	final FacebookShareManager manager;

	ShareLinkTask(FacebookShareManager fshareManager) {
		manager = fshareManager;
	}

	@Override
	public final void run() {
		// The profile is read when the task runs on the handler, not when shareLink was called.
		Profile profile = Profile.getCurrentProfile();
		// the link to share
		ShareLinkContent linkCont = new ShareLinkContent.Builder()
				.setContentTitle("Motor Attack 2-Drag Racing")
				.setContentDescription(
						" JUST ENJOY MOTO RACING GAME！ALL IN FUN！")
				.setContentUrl(
						Uri.parse("https://store.example/apps/details?id=com.example.motoracing"))
				.build();

				
		
		// show the share dialog when it can be shown
		if (manager.canShareLink) {
			manager.shareDialog.show(linkCont);
		} else {
			if (profile != null
					&& hasPublishPermission(AccessToken.getCurrentAccessToken())) {
				ShareApi.share(linkCont, manager.shareCallback);
			} else {
				// Nothing is posted on this route; only the manager's pendingAction changes.
				manager.pendingAction = PostAction.POST_STATUS_UPDATE;
			}		
		}
		
	}

	private boolean hasPublishPermission(
			AccessToken accesstoken) {
		// A null token counts as lacking the permission.
		return accesstoken != null
				&& accesstoken.getPermissions().contains("publish_actions");
	}
}
