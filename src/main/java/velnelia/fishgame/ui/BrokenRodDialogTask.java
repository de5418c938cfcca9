/*
 * Runnable that shows a one-button dialog carrying the broken-rod message string; the button's
 * BrokenRodGearListener holds this task and reaches the activity through its activity field.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class BrokenRodDialogTask implements Runnable {
    final SeeBobberGdxActivity activity;

    BrokenRodDialogTask(SeeBobberGdxActivity activity){
        this.activity = activity;
    }

    public void run() {
        String message = activity.getResources().getString(R.string.seebobber_dialog_msg_broken_rod);

        new CustomDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(new BrokenRodGearListener(this))
                .create()
                .show();
    }
}
