/*
 * Asks before restoring fish data by showing a CustomDialog whose confirm button sends the restore
 * request and whose cancel button just closes it. Each button listener gets this instance so it
 * can reach the activity through parent.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class RestoreDataClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    RestoreDataClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(activity);
        customBuilder.setTitle(activity.getResources().getString(R.string.info))
            .setMessage(activity.getResources().getString(R.string.confirm_restore_fishdata))
            .setPositiveButton(new RestoreConfirmListener(this))
            .setNegativeButton(new RestoreCancelListener(this)).create()
            .show();
    }
}
