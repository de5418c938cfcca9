/*
 * Cancel button of a dialog. It dismisses the dialog unless the activity is finishing, then sets
 * RESULT_CANCELED and finishes WXEntryActivity either way.
 */
package velnelia.fishgame.wxapi;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final WXEntryActivity activity;

    CancelClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
