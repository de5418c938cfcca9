/*
 * Starts OpenFileDialog for a result under RequestCodes.BKMUSIC, but only when external storage is
 * mounted; otherwise it shows a read-failure toast.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.RequestCodes;

class OpenFileClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    OpenFileClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String sdState = Environment.getExternalStorageState();
        // The state must equal MEDIA_MOUNTED exactly, so storage mounted read-only also takes the
        // failure toast path.
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent();
            intent.setClass(activity, OpenFileDialog.class);
            activity.startActivityForResult(intent, RequestCodes.BKMUSIC);
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.read_sd_failed),
                Toast.LENGTH_SHORT).show();
        }
    }
}
