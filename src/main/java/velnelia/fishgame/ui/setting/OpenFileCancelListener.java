/*
 * Cancel button of the file picker; it closes the picker through finish without choosing a path.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class OpenFileCancelListener implements View.OnClickListener {
	final OpenFileDialog dialog;

	OpenFileCancelListener(OpenFileDialog dialog) {
		this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.finish();
    }
}
