/*
 * Redeems whatever ExchangeDialog.code holds when it runs, 100 ms after the buy click, through
 * GameConfig.redeemCode.
 */
package com.jallatro.ui;

import com.game.GameConfig;

final class ExchangeRunnable implements Runnable {
	final BuyClickListener clickListener;

	ExchangeRunnable(BuyClickListener bl) {
		clickListener = bl;
	}

	@Override
	public final void run() {
		GameConfig.redeemCode(ExchangeDialog.code);
	}
}
