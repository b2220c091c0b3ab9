package com.jallatro.menu;

import android.view.View;

/**
 * Clears dialogShowing before dismissing so the handler will open another dialog.
 */
final class ExchangeDismissListenerDup implements View.OnClickListener { 
    ExchangeDismissListenerDup() {
    }
    @Override
    public final void onClick(View view) {
        GameState.dialogShowing = false;
        GameState.exchangeDialog.dismiss();
    }
}
