/*
 * Cancel button of the restore-data dialog; it dismisses the dialog and sends no restore request.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class RestoreDataCancelListener implements
		DialogInterface.OnClickListener {
	final RestoreDataClickListener owner;

	RestoreDataCancelListener(RestoreDataClickListener owner) {
		this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
    }
}
