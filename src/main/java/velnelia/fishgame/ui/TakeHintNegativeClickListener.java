/*
 * Cancel button of the take-hint dialog: it dismisses the dialog only while its owner activity is
 * present and not finishing, then notifies the dialog's listener with the negative-button code.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * @ClassName: TakeHintNegativeClickListener
 * @Description: 取消按钮事件的监听器
 */final class TakeHintNegativeClickListener implements
        View.OnClickListener {
    final TakeHintDialog dialog;

    TakeHintNegativeClickListener(TakeHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is skipped when the owner is missing or finishing; the listener below is
        // called either way.
        if (dialog.getOwnerActivity() != null
                && !dialog.getOwnerActivity().isFinishing()) {
            dialog.dismiss();
        }
        // 事件处理
        if (dialog.okClickListener != null) {
            dialog.okClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
