/*
 * Handles the server reply to the nickname check. Code 0 stores the name through configManager,
 * saves the config and refreshes the screen; any other code shows that code's error message.
 */
package velnelia.fishgame.ui.setting;

import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.NetCmdResponseRunnable;

class NicknameResponseCallback implements NetCmdResponseRunnable {
    final NicknameConfirmListener parent;
    final String nickname;

    NicknameResponseCallback(NicknameConfirmListener parent, String nickname) {
        this.parent = parent;
        this.nickname = nickname;
    }

    @Override
    public void run(int responseCode, String responseContent) {
        // Runs first on both paths, so the progress started by NicknameConfirmListener always
        // ends.
        parent.parent.activity.dismissProgress();
        if (responseCode == 0) {
            parent.parent.activity.configManager.setUserName(nickname);
            parent.parent.activity.configManager.saveCfg();
            parent.parent.activity.refreshData();
        } else {
            parent.parent.activity.showToast(NetworkManager.getErrorMessageId(responseCode));
        }
    }
}
