/*
 * When the item stored under balanceKey has count 0, copies its value into the account balance and
 * marks the pending request done; otherwise nothing changes.
 */
package com.jallatro.menu;

import com.game.GameConfig;
import com.game.store.ItemRegistry;

final class ServerSyncTask implements Runnable { 
    @Override
    public final void run() {
        if (ItemRegistry.getInstance().getItems().get(GameState.balanceKey).getCount() == 0) {
            GameConfig.getInstance().setAccountBalance(ItemRegistry.getInstance().getItems().get(GameState.balanceKey).getValue());
            GameState.pendingRequest = false;
            GameState.requestDone = true;
        }
    }
}
