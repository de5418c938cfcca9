/*
 * Dialog button handler that starts login on the main activity and then dismisses the dialog, in
 * that order.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class MainActionDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	MainActionDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.doLogin();
		dialog.dismiss();
	}

}
