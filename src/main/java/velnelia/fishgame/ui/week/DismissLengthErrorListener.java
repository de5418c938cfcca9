/*
 * Button handler for the dialog that checkMinLength shows: pressing the button only dismisses that
 * dialog, leaving the form as it was.
 */
package velnelia.fishgame.ui.week;

import android.content.DialogInterface;

class DismissLengthErrorListener implements DialogInterface.OnClickListener {
	final WinnerInfoActivity activity;

	DismissLengthErrorListener(WinnerInfoActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
