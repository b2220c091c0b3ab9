/*
 * Counts ticks on MyLogo and, on the second tick, leaves the logo screen for the main activity.
 */
package com.jallatro.moto3d2.ninegame.test;

final class DelayedFinishRunnable implements Runnable {
   final MyLogo logo;

   DelayedFinishRunnable(MyLogo logo) {
      super();
      this.logo = logo;
   }

   @Override
   public final void run() {
      try {
         this.logo.elapsedTicks++;
         // From zero, the first run makes the count 1 and reposts tickRunnable one second later.
         // The second run makes it 2 and switches screens.
         if(this.logo.elapsedTicks < 2) {
            this.logo.handler.postDelayed(this.logo.tickRunnable, 1000);
         } else if(this.logo.elapsedTicks == 2) {
            this.logo.handler.removeCallbacks(this.logo.tickRunnable);
            this.logo.startMainActivity();
            this.logo.finish();
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
