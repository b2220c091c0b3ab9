/*
 * Shows a short toast that the download has started, using UpdateChecker.appContext; startDownload
 * posts it through a Handler.
 */
package com.jallatro.mypay.util.update;

import android.widget.Toast;

final class ShowToastTask implements Runnable {
	final UpdateChecker owner;

	ShowToastTask(UpdateChecker checker) {
		owner = checker;
	}

	public final void run() {
		Toast.makeText(UpdateChecker.appContext, "开始下载..", Toast.LENGTH_SHORT).show();
	}
}
