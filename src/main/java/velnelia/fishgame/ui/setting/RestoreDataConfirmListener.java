/*
 * Confirm button of the restore-data dialog: it posts the restore command with a response callback
 * bound to this listener, then dismisses the dialog.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

import velnelia.fishgame.network.command.CmdRestoreFishGain;

class RestoreDataConfirmListener implements
		DialogInterface.OnClickListener {
	final RestoreDataClickListener owner;

	RestoreDataConfirmListener(RestoreDataClickListener owner) {
		this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CmdRestoreFishGain.postSync(owner.activity, new RestoreFishGainResponse(this));
		dialog.dismiss();
    }
}
