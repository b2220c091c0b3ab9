/*
 * Chooses the EGL configuration for a GLSurfaceView by asking EGL for configurations with at least
 * a 16-bit depth buffer and returning the first one written.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
   final MainActivity activity;

   ConfigChooser(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
      int[] attributes = new int[]{EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE};
      EGLConfig[] configs = new EGLConfig[1];
      int[] numConfigs = new int[1];
      // Only one slot is offered, so EGL writes at most one config, and its own sort order decides
      // which match comes first.
      egl.eglChooseConfig(display, attributes, configs, 1, numConfigs);
      return configs[0];
   }
}
