/*
 * Handler for MyLogo that ignores every message. Runnables posted to it still run, because Handler
 * calls them without going through handleMessage.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Handler;
import android.os.Message;

final class LogoHandler extends Handler {
   final MyLogo logo;

   LogoHandler(MyLogo logo) {
      super();
      this.logo = logo;
   }

   @Override
   public final void handleMessage(Message message) {
   }
}
