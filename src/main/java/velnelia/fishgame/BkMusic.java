/*
 * Wraps one MediaPlayer for background music, read from the bundled asset bk1.mp3 when the path is
 * empty, or from the given file path otherwise. The constructor sets the source and starts
 * asynchronous preparation with a BkMusicPreparedListener; if any setup step fails, the player is
 * released and set to null. pause, resume and release all check for null, so after a failure or
 * release, pause and resume only log and release does nothing.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 背景音乐
 */
public class BkMusic
{    
    private static String TAG = "BkMusic";

    /**
     * Protected, and set to null whenever setup or resume fails or release runs; null means there
     * is no usable player.
     */
    protected MediaPlayer mediaPlayer=new MediaPlayer();
    
    public BkMusic(Activity activity,String filePath) 
    {
        // Written with the constant first, so a null path does not throw here and goes to the file
        // branch.
        if ("".equals(filePath))
        {
            // 播放内置的音频文件
            try
            {
                mediaPlayer.reset();
                AssetFileDescriptor afd = activity.getAssets().openFd("bk1.mp3");
                try
                {
                    mediaPlayer.setDataSource( afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
                finally
                {
                    // Closed in finally so the asset descriptor is not left open, whether
                    // setDataSource succeeds or throws.
                    afd.close();
                }
            } 
            catch (Exception e)
            {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                Log.e(TAG, "Tried creating Music with missing asset ... " + filePath);
                return;
            }
        }
        else
        {
            try 
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(filePath);
            }
            catch (Exception e) 
            {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                Log.e(TAG, "Error to creating Music ... " + filePath);
                return;
            }
        }
        
        try 
        {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new BkMusicPreparedListener(this));//注册一个监听器  
            // prepareAsync returns at once; readiness is signalled to the listener registered just
            // above, which must be set before this call.
            mediaPlayer.prepareAsync();//进行缓冲
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            Log.e(TAG, "Error preparing MediaPlayer");
        }
    }
    
    public void pause()
    {
        if (mediaPlayer == null)
        {
            Log.e(TAG, "error:No mediaPlayer is playing.");
        }
        else
        {
            try
            {
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.pause();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public void release()
    {
        if (mediaPlayer != null)
        {
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void resume()
    {
        if (mediaPlayer == null)
        {
            Log.e(TAG, "error:No mediaPlayer is playing.");
        }
        else
        {

            try 
            {
                mediaPlayer.start();
            } 
            catch (Exception e)
            {
                e.printStackTrace();
                // A failed start also discards the player, so later resume calls only log an
                // error.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

}
