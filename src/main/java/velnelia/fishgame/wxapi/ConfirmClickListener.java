/*
 * Confirm button of a dialog. It calls submitWxUserInfo first, then dismisses the dialog only if
 * the activity is not already finishing afterwards.
 */
package velnelia.fishgame.wxapi;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final WXEntryActivity activity;

    ConfirmClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitWxUserInfo();
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
