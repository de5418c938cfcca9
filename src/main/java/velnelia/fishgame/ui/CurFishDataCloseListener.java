/*
 * Closes the current fish data screen when the view this listener is attached to is clicked.
 */
package velnelia.fishgame.ui;

import android.view.View;

class CurFishDataCloseListener implements View.OnClickListener {

	final CurFishDataActivity activity;

	CurFishDataCloseListener(CurFishDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
