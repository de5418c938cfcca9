/*
 * Asks the crop view in UserAvatarCropActivity to rotate its image, passing 90 on every click.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class RotateAvatarClickListener implements View.OnClickListener {
	final UserAvatarCropActivity activity;
	
	RotateAvatarClickListener(UserAvatarCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.cropImageView.rotateImage(90);
	}
}
