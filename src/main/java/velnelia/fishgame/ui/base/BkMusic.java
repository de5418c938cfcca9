/*
 * Background music built around a single MediaPlayer. An empty filename plays a music file bundled
 * in the assets; any other value goes to setDataSource as a path. Preparation is asynchronous, and
 * readiness is reported to MusicPreparedListener. On any setup failure the player is released and
 * the field is set to null. release, pause and resume each check for null, so a failed instance
 * only logs or does nothing.
 */
package velnelia.fishgame.ui.base;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class BkMusic {

	private static String TAG = BkMusic.class.getSimpleName();
	protected MediaPlayer mediaPlayer = new MediaPlayer();

	public BkMusic(Activity activity, String filename) {
		// An empty string selects the bundled asset; in that case the filename is used only in the
		// error log.
		if ("".equals(filename)) {
			AssetFileDescriptor afd = null;
			try {
				mediaPlayer.reset();
				AssetManager am = activity.getAssets();

				// The asset is read through a descriptor with a start offset and a length, because
				// the data sits inside the package file.
				afd = am.openFd("bk1.mp3");
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} catch (Exception e) {
				e.printStackTrace();
				mediaPlayer.release();
				mediaPlayer = null;
				Log.e(TAG,
						"Tried creating Music with missing asset ... " + filename);
				return;
			} finally {
				// Runs on both success and failure; setDataSource has already received the
				// descriptor.
				if (afd != null) {
					try {
						afd.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// 外部打开音乐
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(filename);
			} catch (Exception e) {
				e.printStackTrace();
				mediaPlayer.release();
				mediaPlayer = null;
				Log.e(TAG, "Error to creating Music ... " + filename);
				return;
			}
		}

		try {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
			// Returns at once; the player becomes ready later and reports this to
			// MusicPreparedListener.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
			Log.e(TAG, "Error preparing MediaPlayer");
		}
	}

	public void release() {
		if (mediaPlayer != null) {
			// Stops only when playing, then releases. Setting the field to null makes later pause
			// and resume calls just log.
			if (mediaPlayer.isPlaying()) mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void pause() {
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying()) mediaPlayer.pause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "error:No mediaPlayer is playing.");
		}
	}
	
	public void resume() {
		if (mediaPlayer != null) {
			try {
				// start also continues after pause. A failure here discards the player for good.
				mediaPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} else {
			Log.e(TAG, "error:No mediaPlayer is playing.");
		}
	}
}
