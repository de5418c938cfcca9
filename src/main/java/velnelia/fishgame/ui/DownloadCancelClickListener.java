/*
 * Cancel button for the resource download dialog: stops the running download task, then closes the
 * dialog.
 */
package velnelia.fishgame.ui;

import android.view.View;

class DownloadCancelClickListener implements View.OnClickListener {

	final DownloadGameResDialog dialog;

	DownloadCancelClickListener(DownloadGameResDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Passing true lets the task's thread be interrupted instead of being left to finish.
		dialog.downloadTask.cancel(true);

		// 关闭对话框
		dialog.dismiss();
	}
}
