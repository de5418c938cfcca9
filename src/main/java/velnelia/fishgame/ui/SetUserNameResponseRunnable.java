/*
 * Receives the server's answer to a name check. On net code 0 it stores and saves the name and
 * sets the data-sent flag to false. Any other code shows the matching network error toast.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.NetCmdResponseRunnable;

class SetUserNameResponseRunnable implements NetCmdResponseRunnable {

	final NameInputConfirmListener parent;
	final String userName;

	SetUserNameResponseRunnable(NameInputConfirmListener parent, String userName) {
		this.parent = parent;
		this.userName = userName;
	}

	@Override
	public void run(int netCode, String data) {
		if (netCode == 0) {
			this.parent.activity.configManager.setUserName(this.userName);
			this.parent.activity.configManager.saveCfg();
			this.parent.activity.dataManager.setDataSend(false);
		} else {
			this.parent.activity
					.showToast(NetworkManager.getErrorMessageId(netCode));
		}
	}

}
