/*
 * Dialog button that just closes the dialog it belongs to, leaving the sell screen as it is.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class SellFishDialogDismissListener implements DialogInterface.OnClickListener {

	final SellFishActivity activity;

	SellFishDialogDismissListener(SellFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
