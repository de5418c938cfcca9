/*
 * Handles the camera choice in the avatar-source dialog by launching an image-capture intent whose
 * output goes to avatarTempFile when external storage is mounted, and to the internal capture
 * provider's URI when it is not. The activity receives the result under
 * RequestCodes.PROFILE_TAKE_PICTURE.
 */
package velnelia.fishgame.ui.user;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import velnelia.fishgame.game.data.RequestCodes;
import velnelia.fishgame.ui.provider.InternalCameraCaptureContentProvider;

class CameraOptionClickListener implements DialogInterface.OnClickListener {
	final UserProfileActivity activity;
	
	CameraOptionClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		try {
			// When storage is mounted the camera app writes straight into the temp file; otherwise
			// the content provider URI receives the picture.
			intentCamera.putExtra(
					MediaStore.EXTRA_OUTPUT, 
					Environment.MEDIA_MOUNTED.equals(
							Environment.getExternalStorageState()) ? Uri.fromFile(activity.avatarTempFile) : InternalCameraCaptureContentProvider.CONTENT_URI);
			intentCamera.putExtra("return-data", true);
			activity.startActivityForResult(intentCamera, RequestCodes.PROFILE_TAKE_PICTURE);
		} catch (ActivityNotFoundException e) {
			// If no app can handle image capture, the failure is only logged, and the dialog still
			// closes below.
			Log.d("UserProfileActivity", "cannot take picture", e);
		}

		dialog.dismiss();
	}
}
