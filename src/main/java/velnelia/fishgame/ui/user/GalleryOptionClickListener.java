/*
 * Handles the gallery choice in the avatar-source dialog by asking any app for image content, with
 * the result returned under RequestCodes.PROFILE_PICK_PICTURE.
 */
package velnelia.fishgame.ui.user;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.game.data.RequestCodes;

class GalleryOptionClickListener implements DialogInterface.OnClickListener {
	final UserProfileActivity activity;
	
	GalleryOptionClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intentPicture = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		
		// If no app can pick images, the failure is ignored and only the dialog closes.
		try {
			activity.startActivityForResult(intentPicture, RequestCodes.PROFILE_PICK_PICTURE);
		} catch (ActivityNotFoundException e) {
		}
		
		dialog.dismiss();
	}
}
