/*
 * Dismisses the illegal-nickname message dialog shown by NicknameConfirmListener, which it keeps
 * as its parent.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class DirtyWordDismissListener implements DialogInterface.OnClickListener {
    final NicknameConfirmListener parent;

    DirtyWordDismissListener(NicknameConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
