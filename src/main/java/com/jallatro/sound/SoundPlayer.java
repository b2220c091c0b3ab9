/*
 * Plays short effects through a static SoundPool and looped background music through a static
 * MediaPlayer, sharing state through static fields that the constructor sets up. Effects are
 * looked up by game id in soundIds, and lastPlayTimes stores, for each id, the time before which a
 * repeat is dropped. playMusic loads, prepares and starts a track; pause, play, resume and stop
 * act on that same player.
 */
package com.jallatro.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.threed.jpct.Logger;
import com.jallatro.log.DebugLog;
import com.jallatro.moto3d2.ninegame.test.MainActivity;
import com.jallatro.tools.GameState;

import java.io.IOException;
import java.util.HashMap;

/**
 * 声音播放，包括音效和背景音乐的播放
 */
public final class SoundPlayer {
	/**
	 * Maps a game sound id (Integer) to the SoundPool sample id; SoundEffects fills it.
	 */
	public static HashMap soundIds;
	// 音效播放
	public static SoundPool soundPool;
	// 音乐播放
	protected static MediaPlayer mediaPlayer = null;

	/**
	 * Keyed by the id as a string, e.g. "9", holding the epoch millisecond until which that id may
	 * not play again.
	 */
	static HashMap lastPlayTimes;

	// 音乐是否可以播放
	private static boolean pendingPause = false;
	// 音乐的播放暂停标识
	protected static boolean paused = false;

	// 当前Activity
	private static Activity activity;

	// 当播放声音时为了防止播放太频繁声音太嘈杂设置的延迟
	static long soundDelay = 0;

	/**
	 * 构造声音播放管理器
	 * 
	 * @param activity 构造时的Activity
	 */
	public SoundPlayer(Activity activity) {
		mediaPlayer = new MediaPlayer();
		this.activity = activity;
		soundIds = new HashMap();
		// Up to 40 effects may sound at once, on the music stream.
		soundPool = new SoundPool(40, AudioManager.STREAM_MUSIC, 100);
		lastPlayTimes = new HashMap();
	}

	public static MediaPlayer getMediaPlayer(){
		return mediaPlayer;
	}
	/**
	 * 设置背景音乐
	 * 
	 * @param name
	 */
	public static void playMusic(String name) {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}

		// 载入背景音乐
		loadMusic: {
			AssetFileDescriptor fd;
			try {
				// A missing asset exits the process, so the break after System.exit is never
				// reached.
				fd = activity.getAssets().openFd("sounds/motosounds/" + name);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("Tried creating Music with missing asset ... " + name);
				System.exit(0);
				break loadMusic;
			}
			try {
				mediaPlayer.reset();

				mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

				fd.close();
			} catch (IOException e) {
				e.printStackTrace();
				Logger.log("Error setting data source in Music.play, IO exception");
				System.exit(0);
				break loadMusic;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				Logger.log("Error setting data source in Music.play, fail ...");
				// An IllegalStateException only leaves the block, so prepare is skipped but
				// setLooping and start below still run.
				break loadMusic;
			}

			// Play the file
			try {
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("Error preparing MediaPlayer");
				System.exit(0);
			}
		}

		if (mediaPlayer == null) {
			Logger.log("error:MediaPlayer hasn't prepared.");
		} else {
			// 循环播放
			mediaPlayer.setLooping(true);
			// 开始播放音乐
			mediaPlayer.start();
		}
		// The music is always started first, then paused again at once if musicOn is false or the
		// game is paused.
		if (GameState.musicOn) {
			pendingPause = true;
		} else {
			pause();
		}
		// 如果游戏现在正在暂停，则停止现在的音乐的播放
		if (MainActivity.paused) {
			pause();
		}
	}

	/**
	 * 暂停音乐播放
	 */
	public static void pause() {
		if (mediaPlayer == null) {
			Logger.log("error:No mediaPlayer is playing.");
		} else {
			mediaPlayer.pause();
		}
	}

	/**
	 * 播放静态音效
	 * 
	 * @param index 音效标识 {@see SoundEffects}
	 */
	public static void playSound(int index) {
		// Sounds are ignored for ids above 40 and whenever soundOn is off.
		if (GameState.soundOn && index <= 40) {
			// 检测音乐是否处于暂停状态
			if (!MainActivity.paused) {
				playSoundWithVolume(index, 1.0f, 0, 0L);
			}
		}
	}
	
	/**
	 * 播放静态音效
	 * 
	 * @param index 音效标识 {@see SoundEffects}
	 */
	public static void playSoundWithVolume(int index, float volume,
			int priority, Long delay) {
		// A play goes ahead when no time is stored for the id or the stored time has passed; e.g.
		// playSound passes delay 0, which becomes 1000, so a repeat 500 ms later is dropped and
		// one 1200 ms later plays. delay must not be null.
		if (GameState.soundOn && index <= 40) {
			// 音效是否要延迟播放
			if ((lastPlayTimes.get(index + "") == null)
					|| (((Long) lastPlayTimes.get(index + ""))
							.longValue() < System.currentTimeMillis())) {
				DebugLog.logWarning("Volume", volume + "");
				// The id must already be loaded; an absent id makes the cast unbox null and throw.
				soundPool.play(((Integer) soundIds.get(index)).intValue(),
				volume, volume, 0, 0, 1f);

				delay = delay > 0 ? delay : 1000;

				lastPlayTimes.put(index + "",
						System.currentTimeMillis() + delay);
			}
		}
	}

	/**
	 * 以较低音量播放静态音效，播放后一段时间内不再重复播放
	 * 
	 * @param index
	 */
	public static void playSoundSoft(int index) {
		if (GameState.soundOn && index <= 40 && !MainActivity.paused) {
			if (lastPlayTimes.get(index + "") == null
					|| ((Long) lastPlayTimes.get(index + ""))
							.longValue() < System.currentTimeMillis()) {

				DebugLog.logWarning("Volume", 1 + "");

				soundPool.play(((Integer) soundIds.get(index)).intValue(),
				0.5f, 0.5f, 0, 0, 1f);
				// Soft plays always use a fixed 2200 ms gap instead of a caller-chosen delay.
				soundDelay = 2200;

				lastPlayTimes.put(index + "", System.currentTimeMillis()
						+ soundDelay);
			}
		}
	}

	/**
	 * 播放静态音效，无论是否暂停都会播放
	 * 
	 * @param index
	 */
	public static void playSoundDirect(int index) {
		if (GameState.soundOn && index <= 40) {
			// Neither checks nor updates lastPlayTimes, so repeated calls all sound.
			soundPool.play(((Integer) soundIds.get(index)).intValue(), 1f, 1f,
					0, 0, 1f);
		}
	}

	/**
	 * 继续播放音乐
	 */
	public static void play() {
		if (mediaPlayer == null) {
			Logger.log("error:No mediaPlayer is prepared.");
		} else {
			// 如果背景音乐没有播放，则直接播放
			mediaPlayer.start();
		}
	}

	/**
	 * 停止音乐播放
	 */
	public static void stop() {
		if (mediaPlayer == null) {
			Logger.log("error:No mediaPlayer is playing.");
		} else {
			// MediaPlayer does not allow start straight after stop; to play again, use playMusic,
			// which resets and prepares the player.
			mediaPlayer.stop();
			
		}
	}

	/**
	 * 重新开始音乐播放
	 */
	public static void resume() {
		if (mediaPlayer == null) {
			Logger.log("error:No mediaPlayer is playing.");
		} else {
			mediaPlayer.start();
			// Unlike play, also clears the paused flag.
			paused = false;
		}
	}

}
