/*
 * The constructor puts new GameState and GameScene objects into the static fields and resets stage
 * to 0, so each construction returns to the menu.
 */
package com.jallatro.menu;

/**
 * The menu and the race that GameRenderer draws: stage 0 draws the menu, 1 the race.
 */
public final class GameCore {
    public static GameState gameState;
    public static GameScene gameScene;
    public static int stage = 0;

    public GameCore() {
        gameState = new GameState();
        gameScene = new GameScene();
        stage = 0;
    }
}
