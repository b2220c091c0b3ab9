/*
 * Holds the game's two fonts in static fields that loadFonts sets together; both are null until it
 * runs.
 */
package com.jallatro.text;

import com.jallatro.i.TextRenderer;

/**
 * Keeps the game's two fonts.
 */
public final class TextLoader {
	public static TextRenderer font;
	public static TextRenderer smallFont;

	public static void loadFonts(TextRenderer font, TextRenderer smallFont) {
		TextLoader.font = font;
		TextLoader.smallFont = smallFont;
	}
}
