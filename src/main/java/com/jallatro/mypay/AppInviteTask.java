/*
 * Runnable posted by inviteFriends that builds app-invite content from the manager's link and
 * preview image URLs and shows it in the manager's AppInviteDialog.
 */
package com.jallatro.mypay;

import com.facebook.share.model.AppInviteContent;

final class AppInviteTask implements Runnable {
	final FacebookShareManager manager;

	AppInviteTask(FacebookShareManager fmanager) {
		manager = fmanager;
	}

	@Override
	public final void run() {
		AppInviteContent content = new AppInviteContent.Builder()
				.setApplinkUrl(manager.appLinkUrl)
				.setPreviewImageUrl(manager.previewImageUrl)
				.build();

		manager.appInviteDialog.show(content);
	}
}
