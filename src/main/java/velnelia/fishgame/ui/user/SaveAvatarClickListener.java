/*
 * Saves the cropped avatar as a 96x96 JPEG at the temporary avatar path, then asks the activity to
 * upload it. If writing the file fails, a toast is shown and the upload is never requested. The
 * upload response handler later moves this temporary file over the stored avatar.
 */
package velnelia.fishgame.ui.user;

import android.graphics.Bitmap;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import velnelia.fishgame.data.ExternalData;

class SaveAvatarClickListener implements View.OnClickListener {
    final UserAvatarCropActivity activity;

    SaveAvatarClickListener(UserAvatarCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap avatarBitmap = activity.cropImageView.getCroppedImage();
        // Filtered scaling gives a fixed 96x96 image whatever the crop size; a 300x300 crop is
        // shrunk to 96x96.
        avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, 96, 96, true);
        if (avatarBitmap != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(ExternalData.getAvatarFileTemp());
                // JPEG quality 90 of 100.
                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast("Error save avatar image file.");
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Returning from the finally block when close fails skips the upload
                        // below, even though the image was already written.
                        return;
                    }
                }
            }
            activity.uploadAvatar();
        } else {
            activity.uploadAvatar();
        }
    }
}
