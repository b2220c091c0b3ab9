/*
 * Draws strings by rendering them into textures and blitting those through TextureDrawer. Each
 * draw call sets the scale and paint color and measures the text into the shared textBounds. A
 * texture is created under a key built from the text and style only if the TextureManager lacks
 * it, and is then drawn scaled. All state is static and shared, init must run before any drawing,
 * and measureText must run right before ensureTexture, which reads its results.
 */
package com.jallatro.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.log.DebugLog;
import com.jallatro.menu.GraphicsSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TextRenderer {
	
    public static Texture texture;
    public static Paint paint;
    public static int textWidth;
    public static int textHeight;
    
    public static TextureManager textureManager = TextureManager.getInstance();
    public static Typeface typeface;
    public static Paint.FontMetrics fontMetrics;
    /**
     * Filled by measureText and read by ensureTexture to size the bitmap and place the glyphs.
     */
    public static Rect textBounds = null;

    public static Resources resources = null;
    public static String lastText = null;
    public static List textureKeys = new ArrayList();
    public static HashMap textureCache = new HashMap();
    public static int textColor = 0;
    public static float scaleX = 0.88f;
    public static float scaleY = 0.92f;

    public TextRenderer() {
    }

    /**
     * The paint draws at size 50, so the requested scale is taken relative to 50 and shrunk by
     * 0.88, and Y gets 0.04 more. E.g. 20 gives 0.352 and 0.392.
     */
    private static void setFontScale(float textScale) {
        textScale = (textScale * 0.88f) / 50f;
        scaleX = textScale;
        textScale = textScale + 0.04f;
        scaleY = textScale;
    }

    /**
     * Codes 0 to 9 and 33 to 37 pick preset ARGB values; any other int is used as a packed ARGB
     * color.
     */
    private static void setPaintColor(int textColorType) {
        
        if (textColorType == 0) {
            paint.setARGB(0xff, 0xff, 0xff, 0xff);
        } else if (textColorType == 1) {
            paint.setARGB(0xff, 0x7f, 0x2a, 0xff);
        } else if (textColorType == 2) {
            paint.setARGB(0, 0, 0, 0xaa);
        } else if (textColorType == 3) {
            paint.setARGB(0x7d, 0xfd, 0xcf, 0xdc);
        } else if (textColorType == 4) {
            paint.setARGB(0xf0, 0xf0, 0xf0, 0xff);
        } else if (textColorType == 5) {
            paint.setARGB(0xff, 0x0a, 0x0a, 0xdc);
        } else if (textColorType == 7) {
            paint.setARGB(10, 0xf0, 10, 0xdc);
        } else if (textColorType == 6) {
            paint.setARGB(0xbe, 0x82, 0x1e, 0xff);
        } else if (textColorType == 8) {
            paint.setARGB(0xf0, 0xf0, 0xf0, 0xff);
        } else if (textColorType == 9) {
            paint.setARGB(0xf0, 0xf0, 0xf0, 0xff);
        } else if (textColorType == 33) {
            paint.setARGB(0, 0, 0xff, 0xff);
        } else if (textColorType == 34) {
            paint.setARGB(0xff, 0xff, 0xff, 0xff);
        } else if (textColorType == 35) {
            paint.setARGB(0xff, 0xff, 0x80, 0xff);
        } else if (textColorType == 36) {
            paint.setARGB(0x40, 0x17, 3, 0xff);
        } else if (textColorType == 37) {
            paint.setARGB(0xff, 0xc9, 1, 0xff);
        } else {
            paint.setColor(textColorType);
        }
    }

  
    public static void init(Context context) {

        resources = context.getResources();
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        paint = new Paint();
        paint.setTypeface(typeface);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // Text is always rendered at 50 before scaling, which the divisor in setFontScale assumes.
        paint.setTextSize(50f);
        paint.setAlpha(255);
        paint.setARGB(0xff, 0xff, 0xff, 0xff);
        fontMetrics = paint.getFontMetrics();
        textBounds = new Rect();
    }
 
    
    private static void ensureTexture(Resources resources, String text, String textureKey) {
        // Keys already in the manager are reused, so a texture is built once per key and never
        // updated.
        if ((textureKey != null) && (!textureManager.containsTexture(textureKey))) {
        	// The bitmap is one pixel larger than the bounds each way and filled with textColor;
        	// with 0 the background is fully transparent.
        	Bitmap bitmap = Bitmap.createBitmap(textBounds.right - textBounds.left + 1, textBounds.bottom - textBounds.top + 1, android.graphics.Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(textColor);
            // Offsetting by the negative bounds puts the top left of the text's box at the bitmap
            // origin, since top is negative above the baseline.
            canvas.drawText(text, 0 - textBounds.left, 0 - textBounds.top, paint);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            // The result is 32 high and a power of two wide, and widths over 192 are halved first.
            // E.g. 150 gives 256, and 300 also gives 256.
            if (textWidth > 192) {
                bitmap = Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(textWidth / 2), 32, true);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(textWidth), 32, true);
            }
            texture = new Texture(bitmap, true);
            if (GraphicsSettings.textureQuality == 1 && texture.getHeight() >= 256) {
                texture.compress();
            }
	     	textureManager.addTexture(textureKey, texture);
			DebugLog.logWarning("TextureName", GameState.loadingPercent + "::" + textureKey);
		}
	}

    public static void drawText(FrameBuffer frameBuffer, String text, int x, int y) {
        drawTextScaled(frameBuffer, text, x, y, 0, 0.0f);
    }

    /**
     * A scale of 0 means the default 20. The key joins text, color, scale and position, e.g. "Hi",
     * 0, 0.0, 10, 20 gives "Hi00.01020", so the same string at another position gets its own
     * texture.
     */
    public static void drawTextScaled(FrameBuffer frameBuffer, String text, int x, int y, int textColorType, float textScale) {
        if (textScale == 0.0f) {
            setFontScale(20.0f);
        } else {
            setFontScale(textScale);
        }
        setPaintColor(textColorType);

        lastText = text + textColorType + textScale + x + y;
        
        measureText(text);
        ensureTexture(resources, text, lastText);

        // Drawn size is the measure at 50 times the scale, e.g. 150 wide at scale 20 draws 52
        // pixels wide.
        TextureDrawer.drawTexture(frameBuffer, lastText, x, y, (int) (textWidth * scaleX), (int) (textHeight * scaleY), 0xff, false, null);
    }
    
    private static void measureText(String text) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        textWidth = textBounds.right - textBounds.left;
        textHeight = textBounds.bottom - textBounds.top;
    }

    /**
     * Returns the value itself when it is already a power of two, else the next larger one. E.g.
     * 100 gives 128, 128 stays 128, and 0 gives 2.
     */
    private static int nextPowerOfTwo(int numberToCheck) {
        int i1 = numberToCheck;
        // round up to the next power of two unless already one
        if (!((numberToCheck != 0) && ((numberToCheck & (numberToCheck - 1)) == 0))) {
            i1 = 0;
            do {
                i1++;
            } while (Math.pow(2D, i1) < numberToCheck);
            i1 = (int) Math.pow(2D, i1);
        }
        return i1;
    }

   
    
    /**
     * Always uses scale 18, and the key leaves out position, so every placement of the same text
     * and color shares one texture.
     */
    public static void drawSmallText(FrameBuffer frameBuffer, String text, int x, int y, int textColorType, float textScale) {
    	setFontScale(18.0f);
        setPaintColor(textColorType);
		lastText = text + textColorType + 18.0f;
        
        measureText(text);
        ensureTexture(resources, text, lastText);

        TextureDrawer.drawTexture(frameBuffer, lastText, x, y, (int) (textWidth * scaleX), (int) (textHeight * scaleY), 0xff, false, null);
	}


}
