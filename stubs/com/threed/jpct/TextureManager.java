package com.threed.jpct;

import java.util.HashMap;
import java.util.HashSet;

/** Stand-in for jPCT's texture manager: textures kept by name. */
public class TextureManager {
	private static final TextureManager instance = new TextureManager();
	private final HashMap<String, Texture> textures = new HashMap<String, Texture>();

	public static TextureManager getInstance() {
		return instance;
	}

	public synchronized boolean containsTexture(String name) {
		return textures.containsKey(name);
	}

	public synchronized void addTexture(String name, Texture texture) {
		// A repeated name replaces the old texture; jPCT reports it as declared twice.
		textures.put(name, texture);
	}

	public synchronized Texture getTexture(String name) {
		return textures.get(name);
	}

	public synchronized HashSet<String> getNames() {
		return new HashSet<String>(textures.keySet());
	}

	public void compress() {
	}
}
