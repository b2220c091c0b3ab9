/*
 * On a click, starts downloading MyLogo.downloadUrl to updateFileName. A forced upgrade closes the
 * dialog; otherwise the dialog stays open with progress text and the button hidden.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      if(MainActivity.forceUpgrade) {
         MainActivity.upgradeDialog.dismiss();
      } else {
         MainActivity.upgradeDialog.messageText.setText("update...");
         // Disabling and hiding the button stops a second tap from starting another download.
         MainActivity.upgradeDialog.updateButton.setEnabled(false);
         MainActivity.upgradeDialog.updateButton.setVisibility(View.INVISIBLE);
      }

      MyLogo.updateChecker.startDownload(MyLogo.downloadUrl, MyLogo.updateFileName, "MOTO RACING HERO");
   }
}
