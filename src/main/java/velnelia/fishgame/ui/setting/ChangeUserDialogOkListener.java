/*
 * OK handler for the dialog shown when changeUser returns 0: it closes the change-user screen
 * through its owner, then dismisses the dialog.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class ChangeUserDialogOkListener implements
		DialogInterface.OnClickListener {
	final ChangeUserConfirmListener owner;

	ChangeUserDialogOkListener(ChangeUserConfirmListener owner) {
		this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
		dialog.dismiss();
    }
}
