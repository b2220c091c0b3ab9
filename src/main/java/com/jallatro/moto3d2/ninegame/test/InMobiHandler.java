/*
 * Receives the codes InMobiListener posts and logs each one. A failed request (102) or a dismissed
 * ad (104) makes it call loadAd at once for a new interstitial. Unknown codes fall through to the
 * base Handler.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class InMobiHandler extends Handler

{
	final InMobiAds owner;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates it, so
	 * messages are handled on that thread.
	 */
	InMobiHandler(final InMobiAds inMobiAds)

	{
		super();

		this.owner = inMobiAds;

	}

	@Override
	public final void handleMessage(final Message message)
	{

		switch (message.what)
		{

			case 101:
				Log.v("inmobiSdk", "Ad request succeeded");

				break;

			case 102:
				Log.v("inmobiSdk", "Ad request failed : " + message.obj);
				owner.loadAd();
				break;

			case 103:
				Log.v("inmobiSdk", "Ad on show Ad screen");

				break;

			case 104:
				Log.v("inmobiSdk", "Ad on dismiss Ad screen");
				owner.loadAd();
				break;

			case 105:
				Log.v("inmobiSdk", "Ad on leave application");
				break;

			case 106:
				Log.v("inmobiSdk", "Ad clicked");
				break;

			default:
				break;

		}
		super.handleMessage(message);

	}

}
