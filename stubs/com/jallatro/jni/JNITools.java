package com.jallatro.jni;

/**
 * Stand-in for the game's native library, which is not in the source: it keeps the surface size
 * and package it was last initialised with.
 */
public final class JNITools {
	public static int width;
	public static int height;
	public static String packageName;

	public static void init(int width, int height, String packageName, boolean flag) {
		JNITools.width = width;
		JNITools.height = height;
		JNITools.packageName = packageName;
	}
}
