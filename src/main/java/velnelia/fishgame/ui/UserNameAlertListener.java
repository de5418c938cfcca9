/*
 * Button handler for the alert shown when the name typed before opening the sort screen contains
 * an ampersand. Clicking only dismisses the alert.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class UserNameAlertListener implements DialogInterface.OnClickListener {

	final UserNameInputListener parent;

	UserNameAlertListener(UserNameInputListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
