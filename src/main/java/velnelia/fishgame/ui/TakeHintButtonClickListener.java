/*
 * Dismisses the hint dialog when its owner activity is still alive, then forwards the click to
 * hintClickListener as a negative button press.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.view.View;

final class TakeHintButtonClickListener implements View.OnClickListener {

	final TakeHintDialog dialog;

	TakeHintButtonClickListener(TakeHintDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing is skipped while the owner is missing or finishing, but the callback below
		// still runs.
		if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing())
			dialog.dismiss();
		if (dialog.hintClickListener != null)
			dialog.hintClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
