/*
 * Shared static game state: object names, scene and car settings, screen scale, the basic state
 * codes, sound and input flags, and counters. Nearly every field is public and non-final, so any
 * class can read and change it. It also holds a 400 ms cooldown timer and a one-time preference
 * setup.
 */
package com.jallatro.tools;

import com.engine.scene.SceneLoader;
import com.threed.jpct.RGBColor;
import com.threed.jpct.Virtualizer;
import com.jallatro.moto3d2.ninegame.test.CarConfig;
import com.jallatro.prefs.Prefs;

import java.util.List;

public final class GameState {
	/**
	 * Time in milliseconds before which isCooldownReady returns false.
	 */
	static Long cooldownUntil = 0L;

	/**
	 * Returns true at most once per 400 ms and restarts the window on each true result. E.g. with
	 * the stored time 0, a call at 1000 ms returns true and stores 1400. A call at 1200 returns
	 * false and one at 1401 returns true. At exactly 1400 it still returns false, since the
	 * comparison is strict.
	 */
	public static boolean isCooldownReady(int speedLevel) {
		int t;
		if (cooldownUntil < System.currentTimeMillis()) {
			t = (int) (400);
			cooldownUntil = System.currentTimeMillis() + t;
		} else {
			t = 0;
		}
		return t != 0;
	}

	public static void clearTimer(int speedLevel) {
	}

	public static String myCarObjName = "objname_mycar";

	public static String npcCarObjName = "objname_npccar";
	public static String millisonObjName = "objname_millison";
	public static String brickObjName = "objname_brick";
	public static boolean gameOver = false;
	/** This holds the virtualsizer */
	public static Virtualizer virtualizer = null;
	/** This holds the fogColor for scene */
	public static RGBColor fogColor = new RGBColor();
	/** The player's tech mode, read at login */
	public static int techMode = 0;
	/** Current Level */
	public static int level = 0;
	/** Current Stage */
	public static int stage = 1;
	/** Current Car Speed */
	public static float carSpeed = 0.0f;
	/** Current Car X Pos */
	public static float carX = 0.0f;
	/** Screen width over the 800-pixel design width */
	public static float widthScale = 0.0f;
	/** Screen height over the 480-pixel design height */
	public static float heightScale = 0.0f;
	/** This shows the basic game state. Normally idle */
	public static int stateIdle = 0;
	/** This shows the basic game state when Racing */
	public static int stateRunning = 1;
	/** This shows the basic game state when Racing Congrats */
	public static int stateFinished = 2;
	/** This shows the basic game state when Cashed */
	public static int stateCrashed = 3;
	/** This shows the basic game state when selecting */
	public static int stateSelect = 4;
	/** This shows the basic game result */
	public static int stateResult = 5;
	/** This shows the basic game state when over */
	public static int stateOver = 6;
	public static float ratio;
	/** The pause is opened */
	public static boolean paused = false;

	public static CarConfig primaryAd;

	public static boolean sceneReady = false;
	
	public static CarConfig secondaryAd;
	
	public static SceneLoader sceneLoader = null;
	
	public static boolean musicOn = true;
	/** The sound switch: SoundPlayer plays no sound while it is off. */
	public static boolean soundOn = true;
	public static String sceneName;
	
	public static String carName;
	public static String trackName;
	public static List objectList; 
	public static int lapCount;
	
	/**
	 * Fixed at 90 entries; any index outside 0 to 89 throws.
	 */
	public static boolean[] keyStates = new boolean[90];
   
	/** Car Race Max Level */
    public static int maxLevel = 11;
    
    /**
     * Also logged with every text texture TextRenderer creates.
     */
    public static int loadingPercent = 0;
    
    public static Long lastTick = 0L;
    
    /*  Game First Run Flag */
    public static boolean isFirstRun = false;

    /*  Night Mode and Day Mode */
    public static boolean isNightMode = false;
    
    /* Whether Network is Available */
    public static boolean hasNetwork = false;

    /** 版本日期*/
    public static String buildDate = "2014-07-18";
    
    public static boolean optionFlag = false;
    public static boolean extraFlag = false;
    
    //the count of coins
    public static int coinCount = 0;
    
    //the count of player's lives
    public static int lives = 3;
    
    public static boolean statusFlag = false;
    
    // 盘点是否按下
    public static boolean [] buttonStates = new boolean[5];
    
    /**
     * Sets "Is_ZhendongPre" to true whenever the stored "newGame" value, default 0, differs from
     * 10001. It never writes "newGame", so this repeats on every call until other code stores
     * 10001.
     */
    public static void initVibrationPref(){
		boolean isNew = true;
		int number = 10001;
		if(Prefs.getInt("newGame", 0) != number){
			Prefs.putBoolean("Is_ZhendongPre", isNew);
		}
	}
    

}
