/*
 * Posted to the UI thread by showBackupAd. It shows the backup interstitial when one is loaded;
 * otherwise it logs and starts loading one for the next try.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.util.Log;

final class AdmobBackupShowRunnable implements Runnable

{
	final InterstitialAdHelper owner;

	AdmobBackupShowRunnable(final InterstitialAdHelper helper)

	{
		this.owner = helper;
	}

	@Override
	public final void run()
	{
		// Same as AdmobShowRunnable but for backupInterstitial, with loadBackupAd() on the
		// not-loaded path.
		if(this.owner.backupInterstitial != null && this.owner.backupInterstitial.isLoaded())
		{
			this.owner.backupInterstitial.show();
		}
		else
		{
			Log.v("AdmobSdk", "Ad did not load");
			this.owner.loadBackupAd();
		}
	}

}
