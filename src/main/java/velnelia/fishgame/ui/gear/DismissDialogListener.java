/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, leaving the
 * gear activity and its state untouched.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

/**
 * 关闭对话框点击响应
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final MyGearUseConfirmListener host;

    DismissDialogListener(MyGearUseConfirmListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
