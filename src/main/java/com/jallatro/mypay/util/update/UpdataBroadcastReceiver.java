/*
 * Listens for finished downloads and acts only on the one whose id is stored under "refernece" in
 * the "downloadcomplete" preferences. It looks up that download's local file and reads the
 * archive's package info with signatures. The installer opens only when both the package name and
 * the signatures match the installed app. Any mismatch or failed lookup returns silently.
 */
package com.jallatro.mypay.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;

/**
 * Hears the end of the update's download (the reference ApkDownloader stored) and opens the APK
 * for install, only when it is this app signed as this app is.
 */
public final class UpdataBroadcastReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		long reference = context.getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE).getLong("refernece", -1);
		// The two defaults differ (-1 stored, -2 in the extra), so a missing stored id and a
		// missing extra can never match each other.
		if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2) != reference) {
			return;
		}
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor download = downloadManager.query(new DownloadManager.Query().setFilterById(reference));
		// An empty cursor leaves apk null, and the check below then rejects it.
		String apk = download.moveToFirst()
				? Uri.parse(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath() : null;
		download.close();
		PackageManager packageManager = context.getPackageManager();
		PackageInfo archive = apk == null ? null : packageManager.getPackageArchiveInfo(apk, PackageManager.GET_SIGNATURES);
		try {
			if (archive == null || !context.getPackageName().equals(archive.packageName) || !Arrays.equals(archive.signatures,
					packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures)) {
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(downloadManager.getUriForDownloadedFile(reference),
				"application/vnd.android.package-archive");
		// NEW_TASK is needed to start an activity from a receiver's context; the read grant lets
		// the installer open the download's content URI.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(install);
	}
}
