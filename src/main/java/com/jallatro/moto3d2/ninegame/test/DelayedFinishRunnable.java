package com.jallatro.moto3d2.ninegame.test;

import android.os.Handler;

final class DelayedFinishRunnable implements Runnable {
   final MyLogo logo;

   DelayedFinishRunnable(MyLogo logo) {
      super();
      this.logo = logo;
   }

   @Override
   public final void run() {
      try {
         MyLogo current = this.logo;
         int ticks = current.elapsedTicks + 1;
         current.elapsedTicks = ticks;
         if(this.logo.elapsedTicks < 2) {
            Handler handler = this.logo.handler;
            Runnable tick = this.logo.tickRunnable;
            long delay = (long)1000;
            handler.postDelayed(tick, delay);
         } else if(this.logo.elapsedTicks == 2) {
            Handler handler = this.logo.handler;
            Runnable tick = this.logo.tickRunnable;
            handler.removeCallbacks(tick);
            this.logo.startMainActivity();
            MyLogo finishing = this.logo;
            finishing.finish();
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
