/*
 * Handles the restore command's result. Status 0 refreshes the options screen and shows a success
 * toast; every other status shows only a failure toast. The activity is reached through the
 * confirm listener's owner.
 */
package velnelia.fishgame.ui.setting;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.NetCmdResultRunnable;
import velnelia.fishgame.utils.ToastUtils;

class RestoreFishGainResponse implements NetCmdResultRunnable {
    final RestoreDataConfirmListener owner;

    RestoreFishGainResponse(RestoreDataConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run(int status) {
        if (status == 0) {
            owner.owner.activity.refreshData();
            ToastUtils.show(owner.owner.activity, R.string.user_tip_restore_success);
        } else {
            ToastUtils.show(owner.owner.activity, R.string.user_tip_restore_failed);
        }
    }
}
