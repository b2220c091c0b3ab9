/*
 * Sets up a bold sans-serif, anti-aliased Paint at text size 55, along with its font metrics and a
 * reusable Rect.
 */
package com.jallatro.i;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class TextRenderer{
	protected Typeface typeface ;
	protected Rect bounds;
	public Paint paint;
	protected Paint.FontMetrics fontMetrics;
	private static Activity activity;
	public static void setActivity(Activity activity) {
		TextRenderer.activity = activity;
	}

	/**
	 * setActivity must be called first, because the constructor reads the static activity's assets
	 * for its printed line.
	 */
	public TextRenderer(String types){
		typeface = Typeface.create("sans", Typeface.BOLD);
		System.out.println(activity.getAssets()+types);
		paint = new Paint();
		paint.setTypeface(typeface);
		paint.setTextSize(55);
		paint.setAntiAlias(true);
		fontMetrics = paint.getFontMetrics();
		bounds = new Rect();
	}
	
}
