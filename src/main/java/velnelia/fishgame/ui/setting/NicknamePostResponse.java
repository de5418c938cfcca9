/*
 * Callback for the nickname update request: the progress indicator is dismissed whatever the
 * outcome. Status 0 stores, saves and displays the new name; any other status shows the network
 * error message mapped from that status.
 */
package velnelia.fishgame.ui.setting;

import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.NetCmdResponseRunnable;

class NicknamePostResponse implements NetCmdResponseRunnable {
	final NicknameConfirmListener owner;
	final String nickname;

	NicknamePostResponse(NicknameConfirmListener owner, String nickname) {
		this.owner = owner;
		this.nickname = nickname;
    }

	@Override
	public void run(int status, String resData) {
		owner.parent.activity.dismissProgress();

		if (status == 0) {
			owner.parent.activity.configManager.setUserName(nickname);
			// SortManager receives the name read back from configManager, so both hold the same
			// value before saveCfg persists it.
			SortManager.getInstance(owner.parent.activity)
					.setUserName(
							owner.parent.activity.configManager
									.getUserName());
			owner.parent.activity.configManager.saveCfg();

			owner.parent.activity.refreshData();
		} else {
			owner.parent.activity
					.showToast(NetworkManager
							.getErrorMessageId(status));
		}
    }
}
