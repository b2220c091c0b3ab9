package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jPCT engine's frame buffer (the 3D engine and renderer are not rebuilt): it
 * draws nothing and keeps the textures blitted into the frame being drawn.
 */
public class FrameBuffer {
	public final List<Texture> blits = new ArrayList<Texture>();
	private boolean initialized = true;

	public FrameBuffer(int width, int height) {
	}

	public void dispose() {
		initialized = false;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void clear() {
		blits.clear();
	}

	public void blit(Texture src, int srcX, int srcY, int destX, int destY, int sourceWidth, int sourceHeight,
			int destWidth, int destHeight, int transValue, boolean additive, RGBColor addColor) {
		// Records the texture only; jPCT copies the given area into the frame.
		blits.add(src);
	}

	public void display() {
	}
}
