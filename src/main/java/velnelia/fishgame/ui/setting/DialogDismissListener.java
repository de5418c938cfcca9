/*
 * Generic dialog button handler that just dismisses its dialog, whichever button was pressed; it
 * holds the owning OptionsActivity.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final OptionsActivity activity;

    DialogDismissListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
