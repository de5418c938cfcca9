/*
 * Dialog button handler that first dismisses the dialog and then asks the main activity to close
 * itself.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class CloseSelfDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	CloseSelfDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.closeSelf();
	}

}
