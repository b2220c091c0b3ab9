/*
 * Ends the game by finishing MainActivity.instance and then exiting the process with status 0.
 */
package com.jallatro.moto3d2.ninegame.test;

final class ExitRunnable implements Runnable {
   @Override
   public final void run() {
      System.out.println("client_loginOut");
      MainActivity.instance.finish();
      System.exit(0);
   }
}
