/*
 * Cancel button of ChangeGearDialog: it dismisses the dialog first, then calls
 * negativeButtonListener with BUTTON_NEGATIVE if one is set.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;
import android.view.View;

class ChangeGearCancelListener implements View.OnClickListener {
    final ChangeGearDialog dialog;

    ChangeGearCancelListener(ChangeGearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.negativeButtonListener != null) {
            dialog.negativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
