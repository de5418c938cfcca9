package velnelia.fishgame.ui.base;

import android.media.MediaPlayer;

/**
 * Starts the background music, looping, once its player is prepared.
 */
class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

	final BkMusic bkMusic;

	MusicPreparedListener(BkMusic bkMusic) {
		this.bkMusic = bkMusic;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.setLooping(true);
		mp.start();
	}
}
