/*
 * Cancels a SelectPondDialog. It dismisses the dialog only while its owner activity exists and is
 * not finishing, then reports BUTTON_NEGATIVE to the negative listener if one is set.
 */
package velnelia.fishgame.ui.pond;

import android.content.DialogInterface;
import android.view.View;

final class SelectPondCancelListener implements View.OnClickListener {
    final SelectPondDialog dialog;

    SelectPondCancelListener(SelectPondDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if ((dialog.getOwnerActivity() != null) && !dialog.getOwnerActivity().isFinishing()) {
            dialog.dismiss();
        }

        // This callback runs even when dismissal was skipped.
        if (dialog.negativeButtonClickListener != null) {
            dialog.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
