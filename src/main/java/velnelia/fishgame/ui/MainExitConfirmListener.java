/*
 * Confirm button of the exit dialog: closes the dialog first, then asks the main activity to shut
 * itself down.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

/**
 * @ClassName: MainExitConfirmListener
 * @Description: 退出确认框事件监听器
 */
class MainExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.closeSelf();
    }
}
