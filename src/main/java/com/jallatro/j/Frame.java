/*
 * A rectangle that does not change: texture names the image, x and y give the frame's position in
 * it, and w and h give its size.
 */
package com.jallatro.j;

/**
 * A frame of the atlas: its place in the named texture.
 */
public final class Frame {
	public final String texture;
	public final int x;
	public final int y;
	public final int w;
	public final int h;

	public Frame(String texture, int x, int y, int w, int h) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
