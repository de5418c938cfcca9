/*
 * Button that closes the file picker through finishWithPath with an empty string instead of a
 * chosen file.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class OpenFileEmptyPathListener implements
		View.OnClickListener {
	final OpenFileDialog dialog;

	OpenFileEmptyPathListener(OpenFileDialog dialog) {
		this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.finishWithPath("");
    }
}
