/*
 * Closes the change-user screen when its cancel button is tapped, without reading or saving what
 * was typed.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class ChangeUserCancelListener implements View.OnClickListener {
	final ChangeUserActivity activity;

	ChangeUserCancelListener(ChangeUserActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
    }
}
