package com.jallatro.moto3d2.ninegame.test;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class AdmobBackupAdListener extends AdListener

{
	final InterstitialAdHelper owner;

	AdmobBackupAdListener(final InterstitialAdHelper helper)

	{
		super();

		this.owner = helper;

	}

	/**
	 * Same as AdmobAdListener. Closing calls owner.loadAd(), and the other callbacks only log.
	 */
	@Override
	public final void onAdClosed()
	{

		Log.v("AdmobSdk", "onAdClosed: ");
		this.owner.loadAd();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode)
	{

		Log.v("AdmobSdk", "onAdFailedToLoad: " + errorCode);

	}

	@Override
	public final void onAdLoaded()
	{

		Log.v("AdmobSdk", "onAdLoaded: ");

	}

	@Override
	public final void onAdOpened()
	{

		Log.v("AdmobSdk", "onAdOpened: ");

	}

}
