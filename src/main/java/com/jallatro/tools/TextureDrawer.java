/*
 * Blits a whole texture from jPCT's TextureManager into a FrameBuffer, scaled to a target size.
 */
package com.jallatro.tools;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

public final class TextureDrawer {

	/**
	 * Draws the whole named texture of the TextureManager at x, y in the given size; a name the
	 * manager does not hold draws nothing.
	 */
	public static void drawTexture(FrameBuffer frameBuffer, String textureName, int x, int y, int width,
			int height, int transparency, boolean additive, RGBColor color) {
		Texture texture = TextureManager.getInstance().getTexture(textureName);
		if (texture != null) {
			// The source rectangle is the full texture, and width and height set the drawn size: a
			// 64x32 texture drawn at 128x64 is shown twice as large.
			frameBuffer.blit(texture, 0, 0, x, y, texture.getWidth(), texture.getHeight(), width, height,
					transparency, additive, color);
		}
	}
}
