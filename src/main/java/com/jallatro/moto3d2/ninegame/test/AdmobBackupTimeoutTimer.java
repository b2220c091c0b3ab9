package com.jallatro.moto3d2.ninegame.test;

import android.os.CountDownTimer;
import android.util.Log;

final class AdmobBackupTimeoutTimer extends CountDownTimer

{
	final InterstitialAdHelper owner;

	// The passed durations are ignored; the timer always runs 3000 ms with 50 ms ticks.
	AdmobBackupTimeoutTimer(final InterstitialAdHelper helper, final long millisInFuture, final long countDownInterval)

	{
		// The ticks do nothing. Finishing only logs and never closes or shows an ad.
		super(3000L, 50L);

		this.owner = helper;

	}

	@Override
	public final void onFinish()
	{

		Log.v("AdmobSdk", "done!");

	}

	@Override
	public final void onTick(long millisUntilFinished)
	{
	}

}
