/*
 * Runnable that shows a one-button dialog carrying the broken-line message string; the button's
 * BrokenLineGearListener holds this task and reaches the activity through its activity field.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class BrokenLineDialogTask implements Runnable {
    final SeeBobberGdxActivity activity;

    BrokenLineDialogTask(SeeBobberGdxActivity activity){
        this.activity = activity;
    }

    public void run() {
        String message = activity.getResources().getString(R.string.seebobber_dialog_msg_broken_line);

        new CustomDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(new BrokenLineGearListener(this))
                .create()
                .show();
    }
}
