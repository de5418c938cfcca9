/*
 * Handles the pond dialog's close button. It dismisses the dialog only while its owner activity
 * exists and is not finishing. In either case it then notifies the negative listener if one is
 * set.
 */
package velnelia.fishgame.ui.pond;

import android.content.DialogInterface;
import android.view.View;

final class SelectPondDialogCloseListener implements View.OnClickListener {
    final SelectPondDialog dialog;

    SelectPondDialogCloseListener(SelectPondDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing()) {
            dialog.dismiss();
        }
        if (dialog.negativeButtonClickListener != null) {
            dialog.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
