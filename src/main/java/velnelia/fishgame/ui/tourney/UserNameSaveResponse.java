/*
 * Response to the dirty-words check on a new user name. Result code 0 saves the name to the config
 * and clicks the info dialog's enter button to retry entry. Any other code shows the matching
 * network error toast.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.NetCmdResponseRunnable;
import velnelia.fishgame.utils.ToastUtils;

class UserNameSaveResponse implements NetCmdResponseRunnable {
    final NameConfirmListener parentListener;
    final String userName;

    UserNameSaveResponse(NameConfirmListener parentListener, String userName) {
        this.parentListener = parentListener;
        this.userName = userName;
    }

    @Override
    public void run(int resultCode, String result) {
        if (resultCode == 0) {
            parentListener.configManager.setUserName(userName);
            // Saved before the click, so the retried entry already sees the new name in the
            // config.
            parentListener.configManager.saveCfg();
            parentListener.infoDialog.enterButton.performClick();
        } else {
            ToastUtils.show(parentListener.activity, NetworkManager.getErrorMessageId(resultCode));
        }
    }
}
