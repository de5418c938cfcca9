/*
 * Dismisses the dialog whose button was pressed; the which argument is not consulted, so every
 * button has the same effect.
 */
package velnelia.fishgame.ui.week;

import android.content.DialogInterface;

/*package*/ class WinnerDialogDismissListener implements DialogInterface.OnClickListener {
	final WinnerInfoActivity activity;

	WinnerDialogDismissListener(WinnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
