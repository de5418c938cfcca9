package velnelia.fishgame.ui.user;

import android.view.View;

/**
 * A tap on the avatar opens the camera-or-gallery choice dialog.
 */
class ShowAvatarDialogClickListener implements View.OnClickListener {
	final UserProfileActivity activity;
	
	ShowAvatarDialogClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showAvatarSourceDialog();
	}
}
