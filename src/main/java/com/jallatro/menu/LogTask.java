/*
 * Runnable that asks the backup interstitial helper to show an ad, passing an empty string; it
 * holds its GameScene.
 */
package com.jallatro.menu;

import com.jallatro.moto3d2.ninegame.test.InterstitialAdHelper;

final class LogTask implements Runnable { 
    final GameScene owner;

    LogTask(GameScene owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        InterstitialAdHelper.instance.showBackupAd("");
    }
}
