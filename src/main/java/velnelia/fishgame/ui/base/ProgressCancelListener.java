package velnelia.fishgame.ui.base;

import android.content.DialogInterface;

/**
 * The back key on the waiting dialog: the screen waits no longer and closes.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final ProgressActivity activity;

	ProgressCancelListener(ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
