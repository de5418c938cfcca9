/*
 * Dialog button listener whose click just dismisses the dialog it was pressed in, whichever button
 * that was.
 */
package velnelia.fishgame.ui.week;

import android.content.DialogInterface;

/*package*/ class WinnerDialogCancelListener implements DialogInterface.OnClickListener {
	final WinnerInfoActivity activity;
	WinnerDialogCancelListener(WinnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
