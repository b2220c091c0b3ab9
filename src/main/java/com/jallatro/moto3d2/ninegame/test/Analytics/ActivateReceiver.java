/*
 * Reports each received broadcast as an analytics event with category From, action activate and
 * the intent's referrer extra as label. Nothing is sent when the application's getTracker returns
 * null.
 */
package com.jallatro.moto3d2.ninegame.test.Analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jallatro.moto3d2.ninegame.test.AdSdkAddedSimpleApplication;

public class ActivateReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      String referrer = intent.getStringExtra("referrer");
      Tracker tracker = AdSdkAddedSimpleApplication.getTracker(context);
      if(tracker != null) {
         HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
         builder.setCategory("From");
         builder.setAction("activate");
         // String.valueOf turns a missing extra into the label text "null" instead of throwing.
         builder.setLabel(String.valueOf(referrer));
         tracker.send(builder.build());
      }
   }
}
