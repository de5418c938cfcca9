/*
 * Positive-button handler for the invalid-input warning shown by RegisterClickListener; it only
 * dismisses the dialog so the user can correct the password.
 */
package velnelia.fishgame.ui.user;

import android.content.DialogInterface;

class RegisterWarningDismissListener implements DialogInterface.OnClickListener {
	final RegisterClickListener parentListener;
	
	RegisterWarningDismissListener(RegisterClickListener parent) {
		this.parentListener = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
