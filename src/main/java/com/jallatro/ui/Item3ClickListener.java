/*
 * Click listener that asks its PvpBuyDialog to buy item 3 on every click.
 */
package com.jallatro.ui;

import android.view.View;

final class Item3ClickListener implements View.OnClickListener {
	final PvpBuyDialog dialog;

	Item3ClickListener(PvpBuyDialog pvpbd) {
		dialog = pvpbd;
	}

	@Override
	public final void onClick(View v) {
		dialog.buyItem(3);
	}
}
