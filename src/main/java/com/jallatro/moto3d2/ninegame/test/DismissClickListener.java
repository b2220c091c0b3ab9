/*
 * Closes the upgrade dialog held statically in MainActivity when the view is clicked.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      MainActivity.upgradeDialog.dismiss();
   }
}
