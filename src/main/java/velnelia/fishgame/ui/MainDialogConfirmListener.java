/*
 * Confirm button of a MainActivity dialog: it calls doLogin first and only then dismisses the
 * dialog.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class MainDialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.doLogin();
        dialog.dismiss();
    }
}
