/*
 * Positive-button handler for the invalid-input warning shown by SaveProfileClickListener; it only
 * dismisses the dialog and leaves the profile form as typed for editing.
 */
package velnelia.fishgame.ui.user;

import android.content.DialogInterface;

class ProfileWarningDismissListener implements DialogInterface.OnClickListener {
	final SaveProfileClickListener parentListener;
	
	ProfileWarningDismissListener(SaveProfileClickListener parent) {
		this.parentListener = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
