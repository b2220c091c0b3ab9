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
   public final void onUpdateResult(boolean shown, String url, String version, String message, String path, String title) {
      Log.v(" ", "arg0=" + shown + ",arg1=" + url + ",arg2=" + version + ",arg3=" + message + ",arg4=" + path + ",arg5=" + title);
      MyLogo.logoShown = shown;
      MyLogo.downloadUrl = url;
      MyLogo.updateVersion = version;
      MyLogo.updateMessage = message;
      MyLogo.updatePath = path.replace("br", "\n");
      MyLogo.updateTitle = title;
   }
}
