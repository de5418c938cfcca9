/*
 * Closes UserRegisterActivity when its close button is tapped, without setting any result.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;
	
	FinishClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
