/*
 * Cancel button of the nickname dialog built by NicknameClickListener; it only dismisses the
 * dialog, so the typed name is dropped.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class NicknameCancelListener implements DialogInterface.OnClickListener {
    final NicknameClickListener parent;

    NicknameCancelListener(NicknameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
