/*
 * Cancels avatar cropping by reporting RESULT_CANCELED and closing UserAvatarCropActivity, so
 * UserProfileActivity's onActivityResult ignores the outcome.
 */
package velnelia.fishgame.ui.user;

import android.app.Activity;
import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
	final UserAvatarCropActivity activity;
	
	CropCancelClickListener(UserAvatarCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.setResult(Activity.RESULT_CANCELED);
		this.activity.finish();
	}

}
