/*
 * Click handler that finishes the file dialog with RESULT_OK and an empty "path" extra.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class ClearPathClickListener implements View.OnClickListener {

	final OpenFileDialog dialog;

	ClearPathClickListener(OpenFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finishWithPath("");
	}

}
