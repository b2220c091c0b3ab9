/*
 * Adapts GLSurfaceView.Renderer so subclasses implement a one-argument onSurfaceCreated; the final
 * two-argument callback forwards to it and drops the EGLConfig.
 */
package com.jallatro.menu;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        onSurfaceCreated(gl10);
    }

    public abstract void onSurfaceCreated(GL10 gl10);
}
