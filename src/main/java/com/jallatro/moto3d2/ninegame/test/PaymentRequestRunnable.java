/*
 * Sends a request built from the buffer's text and passes the response text to AppUtils.parseJson.
 */
package com.jallatro.moto3d2.ninegame.test;

import com.jallatro.mypay.util.AppUtils;
import com.jallatro.mypay.util.HttpRequest2;

final class PaymentRequestRunnable implements Runnable {
   private final StringBuffer buffer;

   PaymentRequestRunnable(StringBuffer buffer) {
      super();
      this.buffer = buffer;
   }

   @Override
   public final void run() {
      // The buffer is read when run executes, not at construction, so anything appended before
      // then is included.
      String response = new HttpRequest2(this.buffer.toString()).getResponseText();
      AppUtils.parseJson(response);
   }
}
