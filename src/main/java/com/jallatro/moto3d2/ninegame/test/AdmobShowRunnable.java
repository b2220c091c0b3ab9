package com.jallatro.moto3d2.ninegame.test;

import android.util.Log;

final class AdmobShowRunnable implements Runnable

{
	final InterstitialAdHelper owner;

	AdmobShowRunnable(final InterstitialAdHelper helper)

	{
		this.owner = helper;
	}

	@Override
	public final void run()
	{

		// Shows only a loaded ad. Otherwise loadAd() runs at once instead of waiting for an ad
		// callback.
		if(owner.mainInterstitial != null && owner.mainInterstitial.isLoaded())
		{
			owner.mainInterstitial.show();
		}
		else
		{
			Log.v("AdmobSdk", "Ad did not load");
			this.owner.loadAd();
		}
	}

}
