/*
 * Update prompt built from the upgrade layout. The constructor fills in the title and the notes,
 * wires the update button to UpdateClickListener and the cancel button to DismissClickListener.
 * MainActivity.versionUpgrade builds and shows it.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

/**
 * The update prompt: the update's title and notes, an update button and a close button.
 */
final class UpgradeDialog extends Dialog {
   TextView messageText;
   Button updateButton;

   UpgradeDialog(Context context, String title, String notes) {
      super(context, R.style.l_alert_dialog_DialogAlert);
      setContentView(R.layout.upgrade);
      ((TextView) findViewById(R.id.upgrade_title)).setText(title);
      messageText = (TextView) findViewById(R.id.upgrade_message);
      messageText.setText(notes);
      updateButton = (Button) findViewById(R.id.upgrade_update);
      updateButton.setOnClickListener(new UpdateClickListener());
      findViewById(R.id.upgrade_cancel).setOnClickListener(new DismissClickListener());
   }
}
