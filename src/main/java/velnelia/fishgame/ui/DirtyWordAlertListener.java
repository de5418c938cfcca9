/*
 * Button handler for the alert raised when a typed name contains an ampersand. Clicking it only
 * dismisses the alert.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class DirtyWordAlertListener implements DialogInterface.OnClickListener {

	final NameInputConfirmListener parent;

	DirtyWordAlertListener(NameInputConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
