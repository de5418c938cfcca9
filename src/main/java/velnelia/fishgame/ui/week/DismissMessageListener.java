/*
 * Button handler for the dialog that checkNoAmpersand shows: pressing the button only dismisses
 * that dialog, leaving the form untouched.
 */
package velnelia.fishgame.ui.week;

import android.content.DialogInterface;

class DismissMessageListener implements DialogInterface.OnClickListener {
	final WinnerInfoActivity activity;

	DismissMessageListener(WinnerInfoActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
