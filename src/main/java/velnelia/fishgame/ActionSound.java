/*
 * Loads six short effects into one SoundPool when constructed and plays them by SOUND_ constant. A
 * map links those constants to the pool's sample ids, and the id of the last started stream is
 * kept so stop can cut it off; release empties the map and frees the pool.
 */
package velnelia.fishgame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class ActionSound
{
    private SoundPool soundPool;
    // 声音池
    private HashMap soundIds;
    // 最近一次播放的声音
    private int streamId=0;
    // 音频管理器，播放时需要用到
    private AudioManager audioManager;
    
    public static final int SOUND_INTOWATER=11;
    public static final int SOUND_GETFISH=12;
    public static final int SOUND_NOFISH=13;
    public static final int SOUND_FISHGO=14;
    public static final int SOUND_COINPRIZE=15;
    public static final int SOUND_BROKEN=16;
    
    public ActionSound(Context context,AudioManager audioManager)
    {
        super();
        this.audioManager=audioManager;
        // At most three streams play at once on the music stream; each load returns the sample id
        // stored in the map.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundIds= new HashMap();
        soundIds.put(SOUND_INTOWATER,soundPool.load(context,R.raw.intowater,1));
        soundIds.put(SOUND_GETFISH,soundPool.load(context,R.raw.getfish,1));
        soundIds.put(SOUND_NOFISH,soundPool.load(context,R.raw.nofish,1));
        soundIds.put(SOUND_FISHGO,soundPool.load(context,R.raw.fishgo,1));
        soundIds.put(SOUND_COINPRIZE,soundPool.load(context,R.raw.coinprize,1));
        soundIds.put(SOUND_BROKEN,soundPool.load(context,R.raw.broken,1));
    }

    public void play(int soundType)
    {
        // soundType must be one of the SOUND_ constants: any other key gives null from the map,
        // and unboxing it throws NullPointerException.
        int soundId=(Integer)soundIds.get(soundType);
        float audioMaxVolumn =audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (soundPool!=null)
        {
            // Each play replaces streamId, so stop only halts the most recent sound.
            streamId=soundPool.play(soundId, audioMaxVolumn, audioMaxVolumn, 0,0, 1.0f);
        }
    }
    
    public void release()
    {
        soundIds.clear();
        if (soundPool!=null)
        {
            soundPool.release();
        }
    }
    
    public void stop()
    {
        if (soundPool!=null)
        {
            soundPool.stop(streamId);
        }
    }
    
}
