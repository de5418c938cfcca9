/*
 * Cancel button of the logout dialog: it only dismisses the dialog, so stored user data stays as
 * it was.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class LogoutCancelListener implements
		DialogInterface.OnClickListener {
	final OptionsActivity activity;

	LogoutCancelListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// user canceled
		dialog.dismiss();

    }
}
