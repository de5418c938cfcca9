/*
 * Loads short sound effects from assets into a SoundPool when constructed, stores them under the
 * public SOUND_ keys, and plays them at the current music-stream volume. The constructor fills a
 * map from each key to the sample id the pool returned. play records the stream id of the last
 * sound it started, so stop can halt that one sound. release empties the map and frees the pool.
 * The constructor puts entries only for the into-water and coin-prize keys.
 */
package velnelia.fishgame.ui.base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class ActionSound {
	
	private SoundPool soundPool;

	/**
	 * Stream id returned by the last SoundPool.play; 0 means no stream, and stop passes it on as
	 * is.
	 */
	private int currentSoundId = 0;
	
	private AudioManager audioManager;
	/**
	 * Maps a SOUND_ key to the sample id returned by SoundPool.load.
	 */
	private HashMap<Integer, Integer> soundIds;

	public static final int SOUND_INTOWATER = 11;// 抛竿声
	public static final int SOUND_GETFISH = 12;// 捞起鱼的水声
	public static final int SOUND_NOFISH = 13;// 鱼溜走的声音
	public static final int SOUND_FISHGO = 14;// 竿梢弯曲时声音
	public static final int SOUND_COINPRIZE = 15;// 中奖、换新鱼的声音
	public static final int SOUND_BROKEN = 16;// 全线宣告完蛋的响声
	
	public ActionSound(Context context, AudioManager audioManager) {
		this.audioManager = audioManager;
		// At most 3 sounds play at once, on the music stream; the last argument is the
		// sample-rate-converter quality.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
		AssetManager am = context.getAssets();
		try {
			AssetFileDescriptor afd = am.openFd("sound/intowater.ogg");
			// The descriptor can be closed as soon as load returns, because the pool has already
			// been handed the data.
			soundIds.put(SOUND_INTOWATER, soundPool.load(afd, 1));
			afd.close();
			AssetFileDescriptor afd2 = am.openFd("sound/coinprize.ogg");
			soundIds.put(SOUND_COINPRIZE, soundPool.load(afd2, 1));
			afd2.close();
		} catch (Exception e) {
			// The first failure ends loading, so keys after the failing one stay out of the map.
			Log.e("seebobber", "load sound failed.");
		}
	}
	
	public void play(int soundId) {
		// Cleared before the guards below, so it is reset even when nothing plays.
		currentSoundId = 0;
		if (soundIds == null || audioManager == null) return;
		int id = soundIds.get(soundId);
		// The same stream volume value is used for both the left and the right channel.
		int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		// Plays at priority 0, with no loop and at normal rate 1.
		if (soundPool != null)
			currentSoundId = soundPool.play(id, vol, vol, 0, 0, 1);
	}
	
	public void stop() {
		if (soundPool != null)
			soundPool.stop(currentSoundId);
	}
	
	public void release() {
		soundIds.clear();
		if (soundPool != null)
			soundPool.release();
	}
}
