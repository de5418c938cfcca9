/*
 * Starts the audio file picker for a result under request code BKMUSIC, but only when external
 * storage is mounted; otherwise a short toast reports the storage error and nothing opens.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.RequestCodes;

class SelectCustomMusicClickListener implements View.OnClickListener {
	final OptionsActivity activity;

	SelectCustomMusicClickListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		String strStatus = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, including a read-only mount, counts as unavailable.
		if (strStatus.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent();
			intent.setClass(activity, OpenFileDialog.class);
			activity.startActivityForResult(intent, RequestCodes.BKMUSIC);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.tip_error_sdcard),
					Toast.LENGTH_SHORT).show();
		}

    }

}
