/*
 * Holds fixed game tuning values: two seven-step scale tables and the counts and spacings used by
 * play, exposed through getters. A single instance is created lazily on the first getInstance
 * call. The instance field is public and not final, so other code can replace it or set it back to
 * null, and the next getInstance call then builds a fresh default copy. Nothing here changes the
 * values after construction.
 */
package com.jallatro.tuning;

/**
 * 难度参数管理器 - 统一管理游戏中的各项难度相关配置
 */
public final class DifficultyConfig {
    
    public static DifficultyConfig instance;
    
    /**
     * Seven entries, so valid indexes run from 0 to 6. The values fall from 1.0 to 0.7 in steps of
     * 0.05.
     */
    private float[] stepScales = {1.0f, 0.95f, 0.9f, 0.85f, 0.8f, 0.75f, 0.7f};
    /**
     * Also seven entries; from index 4 onward they are 0.5, 0.5 and 0.3.
     */
    private float[] levelScales = {1.0f, 0.9f, 0.8f, 0.7f, 0.5f, 0.5f, 0.3f};
    
    private float baseScale      = 1.0f;
    private float maxScale       = 1.0f;
    private float scaleDecay     = 0.92f;
    
    private float comboDecay     = 0.9f;
    private float hitDecay       = 0.85f;
    private float missDecay      = 0.80f;
    private float chainDecay     = 0.78f;
    private float bonusDecay     = 0.70f;
    private float bonusFloor     = 0.72f;
    private float minScale       = 0.5f;
    private float penaltyScale   = 0.65f;
    
    private float dropScale      = 0.5f;
    private float edgeScale      = 0.5f;
    private float floorScale     = 0.3f;
    private float startScale     = 1.0f;
    private float speedFactor    = 20.0f;
    
    private int comboWindow      = 40;
    private int comboLimit       = 80;
    private float dropRate       = 0.5f;
    
    private int bonusCount       = 0;
    private int penaltyCount     = 0;
    private int scoreBase        = 200;
    
    private int timeLimit        = 60;
    private int rowSpacing       = 80;
    private int columnSpacing    = 160;
    private float holdRate       = 0.5f;
    
    private int gridSize         = 3;
    private int maxMoves         = 20;
    private int shuffleLimit     = 200;
    private int hintDelay        = 60;
    
    /**
     * Lazy creation without locking; two threads that call it first at the same time could each
     * build an instance.
     */
    public static DifficultyConfig getInstance() {
        if (instance == null) {
            instance = new DifficultyConfig();
        }
        return instance;
    }
    
    // ========== 公开访问器 ==========
    
    public final int getComboWindow() {
        return comboWindow;
    }
    
    public final int getComboLimit() {
        return comboLimit;
    }
    
    public final float getDropRate() {
        return dropRate;
    }
    
    public final int getRowSpacing() {
        return rowSpacing;
    }
    
    public final int getColumnSpacing() {
        return columnSpacing;
    }
    
    public final int getGridSize() {
        return gridSize;
    }
    
    public final int getMaxMoves() {
        return maxMoves;
    }
    
    /**
     * Returns the array itself, so a caller that writes into it changes the scales every other
     * caller sees.
     */
    public final float[] getStepScales() {
        return stepScales;
    }
    
    public final float[] getLevelScales() {
        return levelScales;
    }
}
