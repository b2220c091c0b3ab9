/*
 * Holds one shared setting, textureQuality, which starts at 0, so large text textures are not
 * compressed until it is set to 1.
 */
package com.jallatro.menu;

public final class GraphicsSettings {
	/** 1 compresses large text textures. */
	public static int textureQuality = 0;
}
