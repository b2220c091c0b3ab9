/*
 * Applies the effects of a completed purchase, chosen by the pay id passed as DoPayListener's
 * first argument. Each case grants items, gold, coins, experience or cars through GameConfig
 * statics, updates GameState and GameScene flags, and posts UI messages through UiIds. Where a car
 * changes, it saves the account through ChannelManager and then selects the car. Ids 21 and 28
 * first try to pay from in-game gold and fall back to PayManager.startPay only when the balance is
 * short.
 */
package com.jallatro.mypay;

import com.game.GameConfig;
import com.core.UserManager;
import com.game.store.AccountInfo;
import com.core.model.ItemInventory;
import com.core.model.car.CarCatalog;
import com.jallatro.channel.ChannelManager;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.UiIds;
import com.jallatro.sound.SoundEffects;
import com.jallatro.sound.SoundPlayer;

public final class PayCallbackHandler implements PaySuccessListener {
    public static PayCallbackHandler instance;

    /**
     * Created on the first call and reused afterwards; this is also the object handed to
     * PayManager.startPay in the gold fallback.
     */
    public static PayCallbackHandler getInstance() {
        if (instance == null) {
            instance = new PayCallbackHandler();
        }
        return instance;
    }

    @Override
    public final void DoPayListener(int i, int i2) {
        System.out.println("PayID回调--------" + i);
        // Ids with no case, and ids 2, 3 and 14, return without any effect; every case ends in
        // return, so none falls through.
        switch (i) {
            // Ids 0 and 1 both add 10 boost items and take 200 gold. Id 0 only updates the two
            // boost labels. Id 1 also reloads GameScene.boostItemCount from inventory item 2,
            // clears itemDialogShown and sets game state 1.
            case 0:
                UiIds.postMessage("3", UiIds.labelPveBoost, "200", "0");
                // The label id is the base PvP label with GameScene.modeSuffix appended, so the
                // message targets the label of the current mode.
                UiIds.postMessage("3", new StringBuilder(String.valueOf(UiIds.labelPvpBoost)).append(GameScene.modeSuffix).toString(), "200", "0");
                // The getInstance() result is dropped, and the static GameConfig call on the next
                // line does the work; every case repeats this pattern.
                GameConfig.getInstance();
                GameConfig.addBoostItems(10);
                GameConfig.getInstance();
                GameConfig.addGold(-200);
                return;
            case 1:
                UiIds.postMessage("3", new StringBuilder(String.valueOf(UiIds.labelGameBoost)).append(GameScene.modeSuffix).toString(), "200", "0");
                GameConfig.getInstance();
                GameConfig.addBoostItems(10);
                // The count is read back after the add, so it holds the new total.
                GameScene.boostItemCount = ItemInventory.getInstance().getItemCount(2);
                GameScene.itemDialogShown = false;
                GameScene.setGameState(1);
                GameConfig.getInstance();
                GameConfig.addGold(-200);
                return;
            case 2:
            case 3:
            case 14:
            default:
                return;
            // Package ids map to onPackageBought(i - 3): 4, 5 and 6 give 1, 2 and 3, and 11, 12
            // and 13 give 8, 9 and 10.
            case 4:
                GameState.onPackageBought(i - 3);
                return;
            case 5:
                GameState.onPackageBought(i - 3);
                return;
            case 6:
                GameState.onPackageBought(i - 3);
                return;
            // Ids 7 to 10 run identical steps on whatever GameState.currentCar holds when the
            // callback arrives. They unlock that catalog entry by its id, set carBought, play the
            // purchase sound and post the success message. The account is saved before selectCar
            // runs.
            case 7:
                GameConfig.getInstance();
                GameConfig.unlockCar(CarCatalog.getInstance().getCar(GameState.currentCar).getId());
                GameState.carBought = true;
                SoundPlayer.playSound(SoundEffects.buycarSuccessId);
                // The message key is st_buycarsuccess_ plus the car index, for example
                // st_buycarsuccess_3 for currentCar 3.
                UiIds.postMessage("4", "st_buycarsuccess_" + GameState.currentCar, "", "0");
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                return;
            case 8:
                GameConfig.getInstance();
                GameConfig.unlockCar(CarCatalog.getInstance().getCar(GameState.currentCar).getId());
                GameState.carBought = true;
                SoundPlayer.playSound(SoundEffects.buycarSuccessId);
                UiIds.postMessage("4", "st_buycarsuccess_" + GameState.currentCar, "", "0");
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                return;
            case 9:
                GameConfig.getInstance();
                GameConfig.unlockCar(CarCatalog.getInstance().getCar(GameState.currentCar).getId());
                GameState.carBought = true;
                SoundPlayer.playSound(SoundEffects.buycarSuccessId);
                UiIds.postMessage("4", "st_buycarsuccess_" + GameState.currentCar, "", "0");
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                return;
            case 10:
                GameConfig.getInstance();
                GameConfig.unlockCar(CarCatalog.getInstance().getCar(GameState.currentCar).getId());
                GameState.carBought = true;
                SoundPlayer.playSound(SoundEffects.buycarSuccessId);
                UiIds.postMessage("4", "st_buycarsuccess_" + GameState.currentCar, "", "0");
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                return;
            case 11:
                GameState.onPackageBought(i - 3);
                return;
            case 12:
                GameState.onPackageBought(i - 3);
                return;
            case 13:
                GameState.onPackageBought(i - 3);
                return;
            // Ids 15/16 (mil items, inventory 0) and 17/18 (attack items, inventory 1) follow the
            // same split as 0/1. Each adds 10 items and takes 200 gold. The second id of each pair
            // refreshes its GameScene count, clears itemDialogShown and sets game state 1.
            case 15:
                UiIds.postMessage("2", UiIds.buttonBuymilAdd, "", "0");
                GameConfig.getInstance();
                GameConfig.addMilItems(10);
                GameConfig.getInstance();
                GameConfig.addGold(-200);
                return;
            case 16:
                GameConfig.getInstance();
                GameConfig.addMilItems(10);
                GameConfig.getInstance();
                GameConfig.addGold(-200);
                GameScene.milItemCount = ItemInventory.getInstance().getItemCount(0);
                GameScene.itemDialogShown = false;
                GameScene.setGameState(1);
                return;
            case 17:
                UiIds.postMessage("2", UiIds.buttonBuyattackAdd, "", "0");
                GameConfig.getInstance();
                GameConfig.addAttackItems(10);
                GameConfig.getInstance();
                GameConfig.addGold(-200);
                return;
            case 18:
                GameConfig.getInstance();
                GameConfig.addAttackItems(10);
                GameConfig.getInstance();
                GameConfig.addGold(-200);
                GameScene.attackItemCount = ItemInventory.getInstance().getItemCount(1);
                GameScene.itemDialogShown = false;
                GameScene.setGameState(1);
                return;
            // Ids 19, 20 and 27 grant the same bundle: a car made current, 50000 coins, 150
            // experience, 15 each of boost, attack and mil items, and 10 special items. Id 19
            // gives car 6, while 20 and 27 give car 7. Ids 19 and 20 then clear giftDialogShown
            // and restart the race; 27 does neither.
            case 19:
                UiIds.postMessage("3", UiIds.labelGameover19agift, "1900", "0");
                GameConfig.getInstance();
                GameConfig.unlockCar(6);
                // currentCar is assigned before saveAccount and selectCar, so both run after the
                // new car is set.
                GameState.currentCar = 6;
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                GameConfig.getInstance();
                GameConfig.addCoins(50000);
                GameConfig.getInstance();
                GameConfig.addExperience(150);
                GameConfig.getInstance();
                GameConfig.addBoostItems(15);
                GameConfig.getInstance();
                GameConfig.addAttackItems(15);
                GameConfig.getInstance();
                GameConfig.addMilItems(15);
                GameConfig.getInstance();
                GameConfig.addSpecialItems(10);
                GameScene.giftDialogShown = false;
                GameScene.restartRace();
                return;
            case 20:
                // Id 20 also clears gameoverGiftPending, which 19 leaves untouched, and it posts
                // the first-game-over label when GameScene.firstGameover is set.
                GameScene.gameoverGiftPending = false;
                if (GameScene.firstGameover) {
                    UiIds.postMessage("3", UiIds.labelGameover29agiftFirst, "2900", "0");
                } else {
                    UiIds.postMessage("3", UiIds.labelGameover29agift, "2900", "0");
                }
                GameConfig.getInstance();
                GameConfig.unlockCar(7);
                GameState.currentCar = 7;
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                GameConfig.getInstance();
                GameConfig.addCoins(50000);
                GameConfig.getInstance();
                GameConfig.addExperience(150);
                GameConfig.getInstance();
                GameConfig.addBoostItems(15);
                GameConfig.getInstance();
                GameConfig.addAttackItems(15);
                GameConfig.getInstance();
                GameConfig.addMilItems(15);
                GameConfig.getInstance();
                GameConfig.addSpecialItems(10);
                GameScene.giftDialogShown = false;
                GameScene.restartRace();
                return;
            // Gold is checked before anything is deducted. With 8000 gold, the balance drops to
            // 400 and car 10 plus the full bundle is granted. With exactly 7600, it drops to 0.
            // With 7599, nothing is granted here and the purchase goes to PayManager.
            case 21:
                UiIds.postMessage("3", UiIds.labelGameover29bgift, "2900", "0");
                if (UserManager.getInstance().getPlayer().getGold() >= 7600) {
                    GameScene.gameoverGiftPending = false;
                    GameConfig.getInstance();
                    GameConfig.addGold(-7600);
                    GameConfig.getInstance();
                    GameConfig.unlockCar(10);
                    GameState.currentCar = 10;
                    ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                    GameState.selectCar(GameState.currentCar);
                    GameConfig.getInstance();
                    GameConfig.addCoins(50000);
                    GameConfig.getInstance();
                    GameConfig.addExperience(150);
                    GameConfig.getInstance();
                    GameConfig.addBoostItems(15);
                    GameConfig.getInstance();
                    GameConfig.addAttackItems(15);
                    GameConfig.getInstance();
                    GameConfig.addMilItems(15);
                    GameConfig.getInstance();
                    GameConfig.addSpecialItems(10);
                    GameScene.giftDialogShown = false;
                    GameScene.restartRace();
                    return;
                }
                // not enough gold: start a paid purchase instead
                PayManager.getInstance();
                // The fallback passes 5, this handler's singleton and the same id 21 to
                // PayManager.startPay; the label message above has already been posted either way.
                PayManager.startPay(5, getInstance(), 21);
                return;
            case 22:
                // Clears the pending game-over gift and adds 5 each of boost, attack and mil
                // items, with no gold, car or race change.
                UiIds.postMessage("3", UiIds.labelGameover2gift, "200", "0");
                GameScene.gameoverGiftPending = false;
                GameConfig.getInstance();
                GameConfig.addBoostItems(5);
                GameConfig.getInstance();
                GameConfig.addAttackItems(5);
                GameConfig.getInstance();
                GameConfig.addMilItems(5);
                return;
            case 23:
                UiIds.postMessage("3", UiIds.labelPvpgameFuchou, "200", "0");
                // Same effect as a type-2 invite success in InviteResultCallback, but no task is
                // completed.
                GameState.startRevenge();
                return;
            case 24:
                // Id 24 clears repairTime and repairs currentCar. Id 25 repairs the car at
                // currentCar - 1 and leaves repairTime unchanged. Both save the account after the
                // repair.
                GameState.repairTime = 0L;
                GameConfig.getInstance();
                GameConfig.repairCar(GameState.currentCar);
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                return;
            case 25:
                GameConfig.getInstance();
                GameConfig.repairCar(GameState.currentCar - 1);
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                return;
            case 26:
                // Unlocks and selects car 7 without the coin and item bundle, and calls
                // startNextRace rather than restartRace.
                GameScene.gameoverGiftPending = false;
                UiIds.postMessage("3", UiIds.labelGameover19giftFirst, "1900", "0");
                GameConfig.getInstance();
                GameConfig.unlockCar(7);
                GameState.currentCar = 7;
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                GameScene.giftDialogShown = false;
                GameScene.startNextRace();
                return;
            case 27:
                UiIds.postMessage("3", UiIds.labelMain29agift, "2900", "0");
                GameConfig.getInstance();
                GameConfig.unlockCar(7);
                GameState.currentCar = 7;
                ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                GameState.selectCar(GameState.currentCar);
                GameConfig.getInstance();
                GameConfig.addCoins(50000);
                GameConfig.getInstance();
                GameConfig.addExperience(150);
                GameConfig.getInstance();
                GameConfig.addBoostItems(15);
                GameConfig.getInstance();
                GameConfig.addAttackItems(15);
                GameConfig.getInstance();
                GameConfig.addMilItems(15);
                GameConfig.getInstance();
                GameConfig.addSpecialItems(10);
                return;
            case 28:
                UiIds.postMessage("3", UiIds.labelMain29bgift, "2900", "0");
                // Same gold check and 7600 deduction as 21, but it does not touch
                // gameoverGiftPending, the gift dialog flag or the race; the fallback passes id
                // 28.
                if (UserManager.getInstance().getPlayer().getGold() >= 7600) {
                    GameConfig.getInstance();
                    GameConfig.addGold(-7600);
                    GameConfig.getInstance();
                    GameConfig.unlockCar(10);
                    GameState.currentCar = 10;
                    ChannelManager.getInstance().saveAccount(AccountInfo.getInstance().getData());
                    GameState.selectCar(GameState.currentCar);
                    GameConfig.getInstance();
                    GameConfig.addCoins(50000);
                    GameConfig.getInstance();
                    GameConfig.addExperience(150);
                    GameConfig.getInstance();
                    GameConfig.addBoostItems(15);
                    GameConfig.getInstance();
                    GameConfig.addAttackItems(15);
                    GameConfig.getInstance();
                    GameConfig.addMilItems(15);
                    GameConfig.getInstance();
                    GameConfig.addSpecialItems(10);
                    return;
                }
                // not enough gold: start a paid purchase instead
                PayManager.getInstance();
                PayManager.startPay(5, getInstance(), 28);
                return;
            case 29:
                GameConfig.getInstance();
                // The gold is deducted before revive and resumeRace run.
                GameConfig.addGold(-1000);
                GameConfig.getInstance();
                GameConfig.revive();
                GameState.resumeRace();
                return;
        }
    }
}
