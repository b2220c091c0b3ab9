/*
 * Runnable that turns a title and url into an UpdateInfo and queues it with ApkDownloader; it
 * reads UpdateChecker.appContext, so an UpdateChecker must be constructed first.
 */
package com.jallatro.mypay.util.update;

final class DownloadTask implements Runnable {

	final UpdateChecker owner;

	DownloadTask(UpdateChecker owner, String fileName,
			String downloadUrl) {
		this.owner = owner;
		title = fileName;
		url = downloadUrl;
	}

	public final void run() {
		
		UpdateInfo updateInfo = new UpdateInfo();
		updateInfo.setAdId("" + System.currentTimeMillis());
		updateInfo.setTitle(title);
		updateInfo.setUrl(url);
		updateInfo.setDescription("");
		// This replaces the timestamp set above, so the ad id is always "1".
		updateInfo.setAdId("1");

		ApkDownloader.getInstance().enqueueDownload(updateInfo, UpdateChecker.appContext);

	}

	private final String url;
	private final String title;
}
