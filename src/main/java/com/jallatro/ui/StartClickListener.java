/*
 * Closes the PvpBuyDialog through its self field, which is set in onCreate, then calls
 * GameScene.startGame with 1.
 */
package com.jallatro.ui;

import android.view.View;

import com.jallatro.menu.GameScene;

final class StartClickListener implements View.OnClickListener {
	final PvpBuyDialog dialog;

	StartClickListener(PvpBuyDialog pvpbd) {
		dialog = pvpbd;
	}

	@Override
	public final void onClick(View v) {
		dialog.self.dismiss();
		GameScene.startGame(1);
	}
}
