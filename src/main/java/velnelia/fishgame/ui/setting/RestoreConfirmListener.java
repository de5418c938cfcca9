/*
 * Confirm button of the restore dialog: it posts the restore request through
 * CmdRestoreFishGain.postSync with a RestoreResultCallback, then dismisses the dialog.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

import velnelia.fishgame.network.command.CmdRestoreFishGain;

class RestoreConfirmListener implements DialogInterface.OnClickListener {
    final RestoreDataClickListener parent;

    RestoreConfirmListener(RestoreDataClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 发送网络请求，下载钓鱼记录
        CmdRestoreFishGain.postSync(parent.activity, new RestoreResultCallback(this));
        dialog.dismiss();
    }
}
