/*
 * Each helper sets up both ads with the same unit id and a new AdmobAdListener of its own, then
 * starts loading both. showAd and showBackupAd post the show to the UI thread and start an
 * AdmobTimeoutTimer with 3000 and 50 millisecond arguments. The tag argument is not passed on.
 */
package com.jallatro.moto3d2.ninegame.test;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Two interstitial ads, the main one and a backup. Each show runs on the UI thread with its
 * timer; loadAd() and loadBackupAd() load the next ad for the next show.
 */
public final class InterstitialAdHelper {
	public static InterstitialAdHelper instance;
	final MainActivity activity;
	InterstitialAd mainInterstitial;
	InterstitialAd backupInterstitial;

	InterstitialAdHelper(MainActivity activity) {
		this.activity = activity;
		// Storing this in the static instance lets GameScene.startNextRace reach the helper; it
		// stays null until a helper is constructed.
		instance = this;
		mainInterstitial = new InterstitialAd(activity);
		mainInterstitial.setAdUnitId("YOUR_ADMOB_UNIT_ID");
		mainInterstitial.setAdListener(new AdmobAdListener(this));
		backupInterstitial = new InterstitialAd(activity);
		backupInterstitial.setAdUnitId("YOUR_ADMOB_UNIT_ID");
		backupInterstitial.setAdListener(new AdmobAdListener(this));
		// Both loads start here, so each ad has a request made before its first show.
		loadAd();
		loadBackupAd();
	}

	public final void showAd(String tag) {
		activity.runOnUiThread(new AdmobShowRunnable(this));
		new AdmobTimeoutTimer(this, 3000L, 50L).start();
	}

	public final void showBackupAd(String tag) {
		activity.runOnUiThread(new AdmobBackupShowRunnable(this));
		new AdmobTimeoutTimer(this, 3000L, 50L).start();
	}

	final void loadAd() {
		mainInterstitial.loadAd(new AdRequest.Builder().build());
	}

	final void loadBackupAd() {
		backupInterstitial.loadAd(new AdRequest.Builder().build());
	}
}
