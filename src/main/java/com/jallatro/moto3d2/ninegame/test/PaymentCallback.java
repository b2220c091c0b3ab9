/*
 * Forwards payment SDK results to MainActivity.uiHandler as messages. Any error becomes code 2. A
 * success with response type 101 becomes code 14, carrying the response data in obj and its status
 * in arg1.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Message;

import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKError;

final class PaymentCallback implements SDKCallbackListener {
   final MainActivity activity;

   PaymentCallback(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(SDKError error) {
      Message message = new Message();
      message.what = 2;
      MainActivity.uiHandler.sendMessage(message);
   }

   @Override
   public final void onSuccessful(int code, Response response) {
      // Type 100 and every other type return without sending anything.
      switch(response.getType()) {
      case 100:
      default:
         return;
      case 101:
         // The response message is overwritten with "00" before the data is forwarded.
         response.setMessage("00");
         Message message = new Message();
         message.what = 14;
         message.obj = response.getData();
         message.arg1 = response.getStatus();
         MainActivity.uiHandler.sendMessage(message);
         return;
      }
   }
}
