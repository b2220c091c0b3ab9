package com.threed.jpct;

import android.graphics.Bitmap;

/** Stand-in for a jPCT texture: the bitmap it was made from; nothing is uploaded. */
public class Texture {
	private final Bitmap bitmap;

	public Texture(Bitmap bitmap, boolean useAlpha) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * Does nothing here; jPCT compresses the texture data.
	 */
	public void compress() {
	}
}
