/*
 * Click listener that clears the dialogShowing gate and then dismisses the message dialog.
 */
package com.jallatro.menu;

import android.view.View;

final class MessageDismissListener implements View.OnClickListener { 
    MessageDismissListener() {
    }
    @Override
    public final void onClick(View view) {
        GameState.dialogShowing = false;
        GameState.messageDialog.dismiss();
    }
}
