/*
 * Makes a new AtlasCache and fills it with loadAll() before returning it, so callers get an atlas
 * that is ready to use.
 */
package com.jallatro.assets;

import com.jallatro.j.AtlasCache;

public final class AssetFactory {

	/** Builds the atlas with the frames of every file JsonFileList names. */
	public static AtlasCache create() {
		AtlasCache cache = new AtlasCache();
		cache.loadAll();
		return cache;
	}
}
