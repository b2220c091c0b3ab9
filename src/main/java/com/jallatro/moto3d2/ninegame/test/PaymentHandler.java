/*
 * Handles payment outcome messages on the thread of the Looper the handler was created on. It uses
 * the codes PaymentCallback sends: 2 for failure and 14 for success, plus 22 to load the ranking
 * avatar. All input comes from static PayProducts state. Chiefly that is selectedIndex, which
 * indexes productIds, productPrices and priceTable together, and payState, which picks one of two
 * grant rules. Each outcome shows a toast. It is also reported through MainActivity.Send with the
 * product id, a status (-2 on failure, 2 on success), the price text, the device id and the app
 * id.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.game.GameConfig;
import com.game.store.AccountInfo;
import com.jallatro.channel.ChannelManager;
import com.jallatro.menu.GameState;
import com.jallatro.mypay.PayManager;
import com.jallatro.mypay.PayProducts;
import com.jallatro.mypay.util.AppUtils;
import com.jallatro.tools.BitmapLoader;
import com.jallatro.tools.DeviceChecker;
import com.jallatro.ui.RankDialog;

final class PaymentHandler extends Handler {
   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 2:
         PayManager.noop();
         Toast.makeText(MainActivity.instance, "failed", 0).show();

         try {
            // The report reads selectedIndex when the message arrives, so it describes whatever
            // product is selected at that moment. Any exception while building or sending the
            // report is printed and dropped.
            String productId = PayProducts.productIds[PayProducts.selectedIndex];
            int status = -2;
            // The price goes out as decimal text, so a price of 6 is sent as "6".
            String price = new StringBuilder(String.valueOf(PayProducts.productPrices[PayProducts.selectedIndex])).toString();
            String deviceId = AppUtils.getDeviceId2(MainActivity.instance);
            String appId = AppUtils.readAppId(MainActivity.instance);
            String appId2 = AppUtils.readAppId(MainActivity.instance);
            MainActivity.Send(productId, status, price, deviceId, appId, appId2, AppUtils.readAppId(MainActivity.instance));
            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      case 14:
         // With payState 1, coins are added for every product first. Indexes 12, 14 and 10 then
         // get their own unlock and UI message, and every other index goes through the gold grant.
         if(PayProducts.payState == 1) {
            PayManager.addCoins(PayProducts.productPrices[PayProducts.selectedIndex]);
            if(PayProducts.selectedIndex == 12) {
               GameConfig.getInstance();
               GameConfig.unlockVip();
               UiIds.postMessage("3", UiIds.labelShopdVip, "1900", "0");
               GameState.updateVip();
            } else {
               if(PayProducts.selectedIndex == 14) {
                  GameConfig.getInstance();
                  GameConfig.unlockHair();
                  UiIds.postMessage("3", UiIds.labelHair, "10", "0");
               } else if(PayProducts.selectedIndex == 10) {
                  GameConfig.getInstance();
                  GameConfig.buyOneKey(GameState.payFlag);
                  UiIds.postMessage("3", UiIds.labelBuyonekey, "600", "0");
               } else {
                  // When the checker is enabled, PayManager.grantPurchase applies the reward for
                  // this index. Otherwise gold is added here from priceTable.
                  if(DeviceChecker.getInstance().isEnabled()) {
                     PayManager.grantPurchase(PayProducts.selectedIndex);
                  } else {
                     GameConfig.getInstance();
                     // Before activation, a purchase adds twice its priceTable gold, so an entry
                     // of 100 gives 200. It also moves to stage 7, pushes account data to
                     // ChannelManager, unlocks everything and saves. setActivated runs last, so
                     // later purchases take the bonus-mode branch.
                     if(!GameConfig.isActivated()) {
                        // First purchase: double gold and unlock the full game
                        GameConfig.getInstance();
                        GameConfig.addGold(PayProducts.priceTable[PayProducts.selectedIndex] * 2);
                        GameConfig.getInstance();
                        GameConfig.setStage(7);
                        ChannelManager.getInstance().update(AccountInfo.getInstance().getData());
                        GameState.applyStage(7);
                        GameConfig.getInstance();
                        GameConfig.unlockAll();
                        GameState.saveState();
                        GameConfig.getInstance();
                        GameConfig.refresh();
                        GameConfig.getInstance();
                        GameConfig.setActivated();
                     } else {
                        GameConfig.getInstance();
                        // Bonus mode 1 doubles the gold again. Any other mode adds the entry once.
                        if(GameConfig.getBonusMode() == 1) {
                           GameConfig.getInstance();
                           GameConfig.addGold(PayProducts.priceTable[PayProducts.selectedIndex] * 2);
                        } else {
                           GameConfig.getInstance();
                           GameConfig.addGold(PayProducts.priceTable[PayProducts.selectedIndex]);
                        }
                     }
                  }

                  // This save covers every product that reached this branch, including the
                  // grantPurchase path.
                  GameConfig.getInstance();
                  GameConfig.save();
               }
            }

            PayManager.noop();
            Toast.makeText(MainActivity.instance, "Payment Success!", 0).show();

            // The reward is already applied and saved before this report, so a failed report does
            // not undo it.
            try {
               String productId = PayProducts.productIds[PayProducts.selectedIndex];
               int status = 2;
               String price = new StringBuilder(String.valueOf(PayProducts.productPrices[PayProducts.selectedIndex])).toString();
               String deviceId = AppUtils.getDeviceId2(MainActivity.instance);
               String appId = AppUtils.readAppId(MainActivity.instance);
               String appId2 = AppUtils.readAppId(MainActivity.instance);
               MainActivity.Send(productId, status, price, deviceId, appId, appId2, AppUtils.readAppId(MainActivity.instance));
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }

         // payState 2 differs from payState 1 in three ways. Index 12 gets no UI message. Index 14
         // has no unlock of its own and falls into the gold grant. Indexes 13, 6 to 9 and 11
         // receive only the coins added above.
         if(PayProducts.payState == 2) {
            PayManager.addCoins(PayProducts.productPrices[PayProducts.selectedIndex]);
            if(PayProducts.selectedIndex == 12) {
               GameConfig.getInstance();
               GameConfig.unlockVip();
               GameState.updateVip();
            } else if(PayProducts.selectedIndex == 10) {
               GameConfig.getInstance();
               GameConfig.buyOneKey(GameState.payFlag);
               UiIds.postMessage("3", UiIds.labelBuyonekey, "600", "0");
            } else if(PayProducts.selectedIndex != 13 && PayProducts.selectedIndex != 6 && PayProducts.selectedIndex != 7 && PayProducts.selectedIndex != 8 && PayProducts.selectedIndex != 9 && PayProducts.selectedIndex != 11) {
               if(PayProducts.selectedIndex == 19) {
                  // Index 19 only posts its UI message and skips the gold grant and the save.
                  UiIds.postMessage("3", UiIds.labelJinhuaJiasu, "600", "0");
               } else {
                  if(DeviceChecker.getInstance().isEnabled()) {
                     PayManager.grantPurchase(PayProducts.selectedIndex);
                  } else {
                     GameConfig.getInstance();
                     if(!GameConfig.isActivated()) {
                        // First purchase: double gold and unlock the full game
                        GameConfig.getInstance();
                        GameConfig.addGold(PayProducts.priceTable[PayProducts.selectedIndex] * 2);
                        GameConfig.getInstance();
                        GameConfig.setStage(7);
                        ChannelManager.getInstance().update(AccountInfo.getInstance().getData());
                        GameState.applyStage(7);
                        GameConfig.getInstance();
                        GameConfig.unlockAll();
                        GameState.saveState();
                        GameConfig.getInstance();
                        GameConfig.refresh();
                        GameConfig.getInstance();
                        GameConfig.setActivated();
                     } else {
                        GameConfig.getInstance();
                        if(GameConfig.getBonusMode() == 1) {
                           GameConfig.getInstance();
                           GameConfig.addGold(PayProducts.priceTable[PayProducts.selectedIndex] * 2);
                        } else {
                           GameConfig.getInstance();
                           GameConfig.addGold(PayProducts.priceTable[PayProducts.selectedIndex]);
                        }
                     }
                  }

                  GameConfig.getInstance();
                  GameConfig.save();
               }
            }

            // Here the pay listener is first told of pendingAmount with 0. The report is not
            // inside a try block, so an exception from it leaves handleMessage before the toast
            // appears.
            PayProducts.payCallback.DoPayListener(PayProducts.pendingAmount, 0);
            PayManager.noop();
            MainActivity.Send(PayProducts.productIds[PayProducts.selectedIndex], 2, new StringBuilder(String.valueOf(PayProducts.productPrices[PayProducts.selectedIndex])).toString(), AppUtils.getDeviceId2(MainActivity.instance), AppUtils.readAppId(MainActivity.instance), AppUtils.readAppId(MainActivity.instance), AppUtils.readAppId(MainActivity.instance));
            Toast.makeText(MainActivity.instance, "Payment Success!", 0).show();
            return;
         }
         // Any other payState leaves a success message with no effect.
         break;
      case 22:
         // BitmapLoader runs on this handler's thread, so meAvatar is set only once this message
         // has been handled.
         RankDialog.meAvatar = BitmapLoader.loadBitmap(RankDialog.meAvatarUrl);
         return;
      }

   }
}
