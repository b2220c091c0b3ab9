/*
 * OpenGL renderer that runs a three-state startup sequence in the static renderState, then passes
 * each frame to GameCore's menu state or scene according to GameCore.stage. onSurfaceCreated loads
 * fonts, creates the scene cache and resets renderState to 0, so every new surface repeats the
 * skip-then-initialise sequence. onSurfaceChanged replaces the shared jPCT FrameBuffer with one of
 * the new size and reinitialises the native tools.
 */
package com.jallatro.menu;

import android.content.Context;

import com.threed.jpct.FrameBuffer;
import com.jallatro.assets.AssetFactory;
import com.jallatro.jni.JNITools;
import com.jallatro.text.TextLoader;
import com.jallatro.i.TextRenderer;
import com.jallatro.tools.RenderCache;

import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer extends BaseRenderer {
    private Context context;
    public Long drawEndTime;
    public Long drawStartTime;
    /**
     * Counts every call, including the skipped first frame; it is static and never reset here.
     */
    public static Long frameCount = 0L;
    public static GameCore gameCore;
    public static int renderState = 0;

    public GameRenderer(Context context, GameCore gameCore) {
        drawStartTime = System.currentTimeMillis();
        drawEndTime = System.currentTimeMillis();
        this.context = context;
        GameRenderer.gameCore = gameCore;
    }
    @Override
    public final void onDrawFrame(GL10 gl10) {
        frameCount++;
        // first frame is skipped, the second sets up both scenes, later frames draw the active stage
        if (renderState == 0) {
            renderState = 1;
            return;
        }
        if (renderState ==  1) {
            renderState =  2;
            GameCore.gameState.onSurfaceCreated(gl10);
            GameState.startTime = System.currentTimeMillis();
            GameCore.gameScene.onSurfaceCreated(gl10);
        } else if (renderState ==  2) {
            // Stage values other than 0 and 1 draw nothing.
            if (GameCore.stage == 0) {
                GameCore.gameState.onDrawFrame(gl10);
            } else if (GameCore.stage ==  1) {
                // Only scene frames are timed; drawEndTime minus drawStartTime is the last scene
                // draw time in milliseconds, e.g. 1016 minus 1000 gives 16.
                this.drawStartTime = System.currentTimeMillis();
                GameCore.gameScene.onDrawFrame(gl10);
                this.drawEndTime = System.currentTimeMillis();
            }
        }
    }
    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GameState.logEvent("sizeChangedbefore");
        if (GameState.frameBuffer != null) {
            GameState.frameBuffer.dispose();
        }
        GameState.frameBuffer = new FrameBuffer(width, height);
        if(GameScene.frameBuffer != null){
        	GameScene.frameBuffer.dispose();
        }
        // Both the menu state and the scene render into this one shared buffer.
        GameScene.frameBuffer = GameState.frameBuffer;
        GameState.logEvent("sizechangeafter");
        JNITools.init(width, height, this.context.getPackageName(), true);
        GameState.logEvent("\tJNITools.init");
    }
    @Override
    public final void onSurfaceCreated(GL10 gl10) {
        TextLoader.loadFonts(new TextRenderer("car3d_ziti.ttf"), new TextRenderer("car3d_ziti.ttf"));
        renderState = 0;
        RenderCache.sceneCache = AssetFactory.create();
    }
}
