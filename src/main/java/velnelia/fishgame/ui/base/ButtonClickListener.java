/*
 * Adapts a View click to a DialogInterface listener; the dialog and button code are fixed at
 * construction, so each instance serves one button of one dialog.
 */
package velnelia.fishgame.ui.base;

import android.content.DialogInterface;
import android.view.View;

/**
 * A dialog button: hands the click to the dialog's listener with the button's code.
 */
class ButtonClickListener implements View.OnClickListener {

    final DialogInterface.OnClickListener listener;
    final DialogInterface dialog;
    final int which;

    ButtonClickListener(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        this.listener = listener;
        this.dialog = dialog;
        this.which = which;
    }

    /**
     * Takes the builder's buttonListener and always reports BUTTON_POSITIVE.
     */
    ButtonClickListener(CustomViewDialog.Builder builder, DialogInterface dialog) {
        this(builder.buttonListener, dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onClick(View v) {
        // listener must be non-null; CustomDialog creates this only for buttons whose listener was
        // set.
        listener.onClick(dialog, which);
    }
}
