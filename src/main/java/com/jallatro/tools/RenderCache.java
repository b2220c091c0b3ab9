/*
 * Holds the shared atlas cache in one static field, which is null until it is assigned.
 */
package com.jallatro.tools;

import com.jallatro.j.AtlasCache;

public final class RenderCache {
	/** The atlas frames, built when the surface is created. */
	public static AtlasCache sceneCache;
}
