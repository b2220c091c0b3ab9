/*
 * Hands an update package to the system DownloadManager and records what was queued.
 * enqueueDownload builds a request from an UpdateInfo's url and title and saves the file as
 * <title>.apk in an "xoupdate" folder under the app's external files directory. It then registers
 * a receiver for the completion broadcast and writes the download id, ad id and url to the
 * "downloadcomplete" preferences.
 */
package com.jallatro.mypay.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class ApkDownloader {
	private static ApkDownloader instance = new ApkDownloader();

	public static ApkDownloader getInstance() {
		return instance;
	}

	public static void enqueueDownload(UpdateInfo updateInfo, Context context) {
		DownloadManager downloadManager = (DownloadManager)context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(updateInfo.getUrl());
		String fileName = updateInfo.getTitle();

		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setShowRunningNotification(true);
		request.setTitle(fileName);
		request.setVisibleInDownloadsUi(true);
		
		// The two network flags are separate bits, so adding them allows both Wi-Fi and mobile
		// data.
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI + DownloadManager.Request.NETWORK_MOBILE);
		request.setAllowedOverRoaming(true);
		request.setMimeType("application/vnd.android.package-archive");
		request.allowScanningByMediaScanner();
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// Only the last segment of downloadDir, "xoupdate", is used here, as the subdirectory
		// name.
		request.setDestinationInExternalFilesDir(context, new File(downloadDir).getName(), fileName + ".apk");
		
		long reference = downloadManager.enqueue(request);
		// 注册通知的receiver
		context.registerReceiver(new UpdataBroadcastReceiver(), new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));

		SharedPreferences localSharedPreferences = context.getSharedPreferences(
				"downloadcomplete", Context.MODE_PRIVATE);
		// Each value gets its own edit and synchronous commit; the id returned by enqueue is
		// stored under the key "refernece".
		localSharedPreferences.edit().putLong("refernece", reference).commit();
		localSharedPreferences.edit().putString("adid", updateInfo.getAdId()).commit();
		localSharedPreferences.edit().putString("apkurl", updateInfo.getUrl()).commit();
	}

	public final static String downloadDir = Environment.getExternalStorageDirectory() + "/xoupdate";
}
