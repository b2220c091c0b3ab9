package com.jallatro.moto3d2.ninegame.test;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class AdmobAdListener extends AdListener

{
	final InterstitialAdHelper owner;

	AdmobAdListener(final InterstitialAdHelper helper)

	{
		super();

		this.owner = helper;

	}

	/**
	 * Closing loads the next ad through owner.loadAd(). Failure and load are only logged, so
	 * nothing retries here.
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
