package com.jallatro.mypay.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the end of the update's download (the reference ApkDownloader stored) and opens the APK
 * for install.
 */
public final class UpdataBroadcastReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		long reference = context.getSharedPreferences("downloadcomplete", 0).getLong("refernece", -1);
		if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2) != reference) {
			return;
		}
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(downloadManager.getUriForDownloadedFile(reference),
				"application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(install);
	}
}
