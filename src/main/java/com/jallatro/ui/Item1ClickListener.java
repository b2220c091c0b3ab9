/*
 * Click listener that asks its PvpBuyDialog to buy item 1 on every click.
 */
package com.jallatro.ui;

import android.view.View;

final class Item1ClickListener implements View.OnClickListener {
	final PvpBuyDialog dialog;

	Item1ClickListener(PvpBuyDialog pvpbd) {
		dialog = pvpbd;
	}

	@Override
	public final void onClick(View v) {
		dialog.buyItem(1);
	}
}
