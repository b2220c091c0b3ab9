/*
 * Shows one interstitial ad per run, choosing the source from the shared static
 * GameScene.tickCounter.
 */
package com.jallatro.menu;

import com.jallatro.moto3d2.ninegame.test.InterstitialAdHelper;
import com.jallatro.moto3d2.ninegame.test.InMobiAds;

final class TickTask implements Runnable { 
    @Override
    public final void run() {
        // alternates between the two ad sources
        GameScene.tickCounter++;
        if (GameScene.tickCounter == 1) {
            InMobiAds.showAd(null);
        } else {
            InterstitialAdHelper.instance.showBackupAd("");
        }
        // Starting from 0, runs go 1 (InMobi) then 2 (backup, reset to 0); a counter already above
        // 1 shows the backup ad and resets.
        if (GameScene.tickCounter >= 2) {
            GameScene.tickCounter = 0;
        }
    }
}
