/*
 * Dialog button handler that dismisses the dialog and then starts the game through the main
 * activity, whichever button was pressed.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class MainRefreshDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	MainRefreshDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		dialog.dismiss();
		activity.startGame();
	}

}
