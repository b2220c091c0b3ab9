/*
 * Click listener that clears the shared dialogShowing gate and then dismisses the FbLogin dialog.
 */
package com.jallatro.menu;

import android.view.View;

final class FbLoginDismissListener implements View.OnClickListener { 
    FbLoginDismissListener() {
    }
    @Override
    public final void onClick(View view) {
        GameState.dialogShowing = false;
        GameState.fbLoginDialog.dismiss();
    }
}
