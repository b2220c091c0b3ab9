/*
 * Loads the game's sound effects from the app assets into the shared SoundPool held by
 * SoundPlayer, keyed by the fixed ids declared below. One instance is created through getInstance,
 * and its constructor also builds the SoundPlayer and loads the button, knife, boost and add-time
 * sounds at once. loadUiSounds and loadGameSounds add the menu set and the in-race set later. Each
 * load stores, in SoundPlayer.soundIds, the sample id that SoundPool.load returns, under the game
 * id that playSound is later called with. Every batch runs in one try block, so the first file
 * that cannot be opened stops the rest of that batch and only prints a stack trace.
 */
package com.jallatro.sound;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.jallatro.menu.GameState;

import java.io.IOException;

/**
 * 游戏中的声音特效
 *
 */
public final class SoundEffects {
	/**
	 * These game ids are the keys into SoundPlayer.soundIds that callers pass to playSound;
	 * SoundPlayer drops any id above 40, so any new id has to stay at or below 40.
	 */
	public static int boostId = 5;
	public static int bombId = 6;
	public static int waitId = 7;
	public static int missileId = 8;
	public static int button1Id = 9;
	public static int button2Id = 10;
	public static int winId = 11;
	public static int loseId = 12;
	public static int overShouyinjiId = 13;
	public static int overShujushengId = 14;
	public static int boostStopId = 16; //加速结束音效
	public static int boostJiasuId = 17;  //加速切换时音效
	public static int boostPingwenId = 18;  //平稳时音效
	public static int addTimeId = 19;  //增加时间点
	public static int updateSuccessId = 20;
	public static int playPerfectId = 21;
	public static int knockOutId = 22;
	public static int lastTimeId = 23;
	public static int rengId = 24;
	public static int spareSoundIdA = 25;
	public static int pijiupingId = 26;
	public static int spareSoundIdB = 27;
	public static int bangqiuId = 28;
	public static int shouleiId = 29;
	public static int tidaoId = 30;
	public static int boostLitId = 31;
	public static int buycarSuccessId = 32;
	public static int selectPvemodeId = 33;
	public static int overPaixingxingId = 34;
	
	public Context context = null;
	
	/**
	 * Set by the constructor; both load methods open assets through it, so they rely on
	 * getInstance having run first.
	 */
	public Resources resources = null;
	
	/**
	 * Cached by getInstance; later calls ignore their activity argument and return this same
	 * object.
	 */
	public static SoundEffects instance;
	
	/**
	 * Building a SoundPlayer replaces the static soundIds map and soundPool, so any samples loaded
	 * into an earlier pool are no longer reachable.
	 */
	SoundPlayer player = null;
	
	/**
	 * 构造一个游戏的声音管理器
	 * @param activity 创建该音效管理器的activity
	 */
	private SoundEffects(Activity activity) {
		// Must come before the loads below, because it creates the SoundPool and the soundIds map
		// they write into.
		player = new SoundPlayer(activity);
		resources = activity.getResources();
		try {
			AssetFileDescriptor button1FileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/button1.ogg");
			// SoundPool.load gives back the pool's own sample id, which is stored under the game
			// id, e.g. button1Id 9 maps to whatever number the pool returned; loading is
			// asynchronous, so a sound played immediately afterwards may not be ready yet.
			SoundPlayer.soundIds.put(button1Id, SoundPlayer.soundPool.load(button1FileDescriptor, button1Id));
			AssetFileDescriptor button2FileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/button2.ogg");
			SoundPlayer.soundIds.put(button2Id, SoundPlayer.soundPool.load(button2FileDescriptor, button2Id));
			GameState.log("getaddtime");
			AssetFileDescriptor tidaoFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/tidao.ogg");
			SoundPlayer.soundIds.put(tidaoId, SoundPlayer.soundPool.load(tidaoFileDescriptor, tidaoId));
			AssetFileDescriptor boostStopFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/boost_stop.ogg");
			SoundPlayer.soundIds.put(boostStopId, SoundPlayer.soundPool.load(boostStopFileDescriptor, boostStopId));
			AssetFileDescriptor boostJiasuFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/boost_jiasu.ogg");
			SoundPlayer.soundIds.put(boostJiasuId, SoundPlayer.soundPool.load(boostJiasuFileDescriptor, boostJiasuId));
			AssetFileDescriptor boostPingwenFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/boost_pingwen.ogg");
			SoundPlayer.soundIds.put(boostPingwenId, SoundPlayer.soundPool.load(boostPingwenFileDescriptor, boostPingwenId));
			AssetFileDescriptor addTimeFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/getaddtime.ogg");
			SoundPlayer.soundIds.put(addTimeId, SoundPlayer.soundPool.load(addTimeFileDescriptor, addTimeId));
			GameState.log("getaddtime1");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取声音管理器的实例
	 */
	public static SoundEffects getInstance(Activity activity) {
		// The first call's activity supplies the resources used by every later load; a later
		// activity argument is not used.
		if (instance == null) {
			instance = new SoundEffects(activity);
		}
		System.out.println("AddMusic Instance" + instance);
		return instance;
	}
	/**
	 * 加载主界面需要的音效
	 */
	public void loadUiSounds(){
		// Adds eight menu sounds to the pool created by the constructor, so it must be called on
		// the instance returned by getInstance.
		try {
			System.out.println("add_music_init_Main_success");
			GameState.log("getaddtime");
			AssetFileDescriptor updatesuccessFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/updatesuccess.ogg");
			SoundPlayer.soundIds.put(updateSuccessId, SoundPlayer.soundPool.load(updatesuccessFileDescriptor, updateSuccessId));
			// This file and over_shouyinji.ogg are read from sounds/ instead of
			// sounds/motosounds/.
			AssetFileDescriptor overShujushengFileDescriptor = resources.getAssets()
					.openFd("sounds/over_shujusheng.ogg");
			SoundPlayer.soundIds.put(overShujushengId, SoundPlayer.soundPool.load(overShujushengFileDescriptor, overShujushengId));
			AssetFileDescriptor buycarsuccessFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/buycar_success.ogg");
			SoundPlayer.soundIds.put(buycarSuccessId, SoundPlayer.soundPool.load(buycarsuccessFileDescriptor, buycarSuccessId));
			AssetFileDescriptor selectPvemodeFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/select_pvemode.ogg");
			SoundPlayer.soundIds.put(selectPvemodeId, SoundPlayer.soundPool.load(selectPvemodeFileDescriptor, selectPvemodeId));
			GameState.log("getaddtime2");
			AssetFileDescriptor knockoutFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/knock_out.ogg");
			SoundPlayer.soundIds.put(knockOutId, SoundPlayer.soundPool.load(knockoutFileDescriptor, knockOutId));
			AssetFileDescriptor playfectFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/playperfect.ogg");
			SoundPlayer.soundIds.put(playPerfectId, SoundPlayer.soundPool.load(playfectFileDescriptor, playPerfectId));
			AssetFileDescriptor lasttimeFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/lasttime.ogg");
			SoundPlayer.soundIds.put(lastTimeId, SoundPlayer.soundPool.load(lasttimeFileDescriptor, lastTimeId));
			AssetFileDescriptor overShouyinjiFileDescriptor = resources.getAssets()
					.openFd("sounds/over_shouyinji.ogg");
			SoundPlayer.soundIds.put(overShouyinjiId, SoundPlayer.soundPool.load(overShouyinjiFileDescriptor, overShouyinjiId));
			GameState.log("getaddtime3");
		} catch (IOException e) {
			// Same behaviour as the constructor: the first file that fails ends the batch, and the
			// ids after it remain unloaded.
			e.printStackTrace();
		}
	}
	/**
	 * 加载游戏进行时需要的音效
	 */
	public void loadGameSounds(){
		// Loads the twelve in-race sounds; calling it again loads each file once more and
		// overwrites each soundIds entry with the new sample id.
		try {
			GameState.log("getaddtime");
			AssetFileDescriptor boostFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/boost.ogg");
			SoundPlayer.soundIds.put(boostId, SoundPlayer.soundPool.load(boostFileDescriptor, boostId));
			AssetFileDescriptor boost_lit_FileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/boost_lit.ogg");
			SoundPlayer.soundIds.put(boostLitId, SoundPlayer.soundPool.load(boost_lit_FileDescriptor, boostLitId));
			// bomb, missile, win and lose come straight from sounds/; every other file in this
			// batch comes from sounds/motosounds/.
			AssetFileDescriptor bombFileDescriptor = resources.getAssets()
					.openFd("sounds/bomb.ogg");
			SoundPlayer.soundIds.put(bombId, SoundPlayer.soundPool.load(bombFileDescriptor, bombId));
			AssetFileDescriptor waitFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/wait.ogg");
			SoundPlayer.soundIds.put(waitId, SoundPlayer.soundPool.load(waitFileDescriptor, waitId));
			AssetFileDescriptor missileFileDescriptor = resources.getAssets()
					.openFd("sounds/missile.ogg");
			SoundPlayer.soundIds.put(missileId, SoundPlayer.soundPool.load(missileFileDescriptor, missileId));
			AssetFileDescriptor winFileDescriptor = resources.getAssets()
					.openFd("sounds/win.ogg");
			SoundPlayer.soundIds.put(winId, SoundPlayer.soundPool.load(winFileDescriptor, winId));
			AssetFileDescriptor loseFileDescriptor = resources.getAssets()
					.openFd("sounds/lose.ogg");
			SoundPlayer.soundIds.put(loseId, SoundPlayer.soundPool.load(loseFileDescriptor, loseId));
			AssetFileDescriptor rengFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/reng.ogg");
			SoundPlayer.soundIds.put(rengId, SoundPlayer.soundPool.load(rengFileDescriptor, rengId));
			AssetFileDescriptor pijiupingFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/pijiuping.ogg");
			SoundPlayer.soundIds.put(pijiupingId, SoundPlayer.soundPool.load(pijiupingFileDescriptor, pijiupingId));
			AssetFileDescriptor bangqiuFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/bangqiu.ogg");
			SoundPlayer.soundIds.put(bangqiuId, SoundPlayer.soundPool.load(bangqiuFileDescriptor, bangqiuId));
			AssetFileDescriptor shouleiFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/shoulei.ogg");
			SoundPlayer.soundIds.put(shouleiId, SoundPlayer.soundPool.load(shouleiFileDescriptor, shouleiId));
			GameState.log("getaddtime4");
			AssetFileDescriptor overPaixingxingFileDescriptor = resources.getAssets()
					.openFd("sounds/motosounds/over_paixingxing.ogg");
			SoundPlayer.soundIds.put(overPaixingxingId, SoundPlayer.soundPool.load(overPaixingxingFileDescriptor, overPaixingxingId));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
