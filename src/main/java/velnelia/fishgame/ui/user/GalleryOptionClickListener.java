package velnelia.fishgame.ui.user;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

class GalleryOptionClickListener implements DialogInterface.OnClickListener {
	final UserProfileActivity activity;
	
	GalleryOptionClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any image type is accepted. The picked URI is handled under request code 106.
		Intent intentPicture = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		
		try {
			// With no picker app installed, nothing happens.
			activity.startActivityForResult(intentPicture, 106);
		} catch (ActivityNotFoundException e) {
		}
		
		dialog.dismiss();
	}
}
