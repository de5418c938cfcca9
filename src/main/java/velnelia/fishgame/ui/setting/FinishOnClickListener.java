/*
 * Click handler that closes the file dialog without setting a result, so the caller receives the
 * default canceled result.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

	final OpenFileDialog dialog;

	FinishOnClickListener(OpenFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}

}
