/*
 * Handles the exchange dialog's buy button. An empty code gets a toast. Otherwise the code is
 * saved in ExchangeDialog.code, and with network available message 10 goes to GameState.handler,
 * ExchangeRunnable redeems the code 100 ms later and canExchange is cleared.
 */
package com.jallatro.ui;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.game.NetworkChecker;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.MainActivity;

final class BuyClickListener implements View.OnClickListener {

	BuyClickListener() {
	}

	@Override
	public final void onClick(View v) {
		if (ExchangeDialog.codeInput.getText().toString().equals("")) {
			Toast.makeText(MainActivity.context, "code can not be empty",
					Toast.LENGTH_SHORT).show();
		} else {
			ExchangeDialog.code = ExchangeDialog.codeInput.getText().toString();
			if (NetworkChecker.getInstance().isNetworkAvailable()) {
				GameState.handler.sendEmptyMessage(10);
				// Created on the click's thread, so the runnable runs on that thread's looper.
				Handler handler = new Handler();
				handler.postDelayed(new ExchangeRunnable(this), 100);
				GameState.canExchange = false;
			} else {
				Toast.makeText(MainActivity.context,
						"Please check your network!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
