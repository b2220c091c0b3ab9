/*
 * Stores the result of an update check in static MyLogo fields. UpdateClickListener later reads
 * the download URL and file name from there.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.util.Log;

import com.jallatro.mypay.util.update.UpdateListener;

final class UpdateCallback implements UpdateListener {
   final MyLogo logo;

   UpdateCallback(MyLogo logo) {
      super();
      this.logo = logo;
   }

   @Override
   public final void onUpdateResult(boolean update, String url, String type, String title, String detail, String fileName) {
      Log.v(" ", "arg0=" + update + ",arg1=" + url + ",arg2=" + type + ",arg3=" + title + ",arg4=" + detail + ",arg5=" + fileName);
      MyLogo.updateAvailable = update;
      MyLogo.downloadUrl = url;
      MyLogo.updateType = type;
      MyLogo.updateTitle = title;
      // Every "br" in the detail text becomes a line break, so "v2brfixes" shows as two lines. A
      // null detail throws here.
      MyLogo.updateDetail = detail.replace("br", "\n");
      MyLogo.updateFileName = fileName;
   }
}
