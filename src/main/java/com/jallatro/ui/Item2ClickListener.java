/*
 * Click listener that asks its PvpBuyDialog to buy item 2 on every click.
 */
package com.jallatro.ui;

import android.view.View;

final class Item2ClickListener implements View.OnClickListener {
	final PvpBuyDialog dialog;

	Item2ClickListener(PvpBuyDialog pvpbd) {
		dialog = pvpbd;
	}

	@Override
	public final void onClick(View v) {
		dialog.buyItem(2);
	}
}
