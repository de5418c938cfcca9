/*
 * Reports the outcome of the restore request. Result code 0 refreshes the options screen before
 * the success toast; any other code shows only the failure toast and leaves the screen as it was.
 */
package velnelia.fishgame.ui.setting;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.NetCmdResultRunnable;
import velnelia.fishgame.utils.ToastUtils;

class RestoreResultCallback implements NetCmdResultRunnable {
    final RestoreConfirmListener parent;

    RestoreResultCallback(RestoreConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void run(int resultCode) {
        if (resultCode == 0) {
            parent.parent.activity.refreshData();
            ToastUtils.show(parent.parent.activity, R.string.restore_success);
        } else {
            ToastUtils.show(parent.parent.activity, R.string.restore_failed);
        }
    }
}
