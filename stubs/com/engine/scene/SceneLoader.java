package com.engine.scene;

/** Stand-in for the engine's scene loader type, which tools.GameState only declares. */
public class SceneLoader {
}
