/*
 * Handles the server reply to an avatar upload started by the crop activity. Either outcome first
 * hides the progress display. A failed request, or a reply body other than "OK", shows the
 * upload-error toast. On "OK" the temporary cropped image replaces the stored avatar file, and the
 * activity finishes with RESULT_OK.
 */
package velnelia.fishgame.ui.user;

import android.app.Activity;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.utils.FileUtils;
import velnelia.fishgame.utils.ToastUtils;

class AvatarUploadResponseHandler extends TextHttpResponseHandler {
    final UserAvatarCropActivity activity;

    AvatarUploadResponseHandler(UserAvatarCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.hideProgress();
        ToastUtils.show(activity, R.string.tip_upload_avatar_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.hideProgress();
        Log.i("UserAvatarCropActivity", "response:" + responseString);

        // The comparison is exact and case-sensitive, so a body such as "ok" or an empty string is
        // treated as an upload error.
        if (responseString.equals("OK")) {
            // 用上传的临时图片覆盖原来的头像
            File tempfile = new File(ExternalData.getAvatarFileTemp());
            File avatarfile = new File(ExternalData.getAvatarFile());
            // The old avatar is deleted first so the temporary file can take its path; whether the
            // delete succeeded is not checked.
            if (avatarfile.exists())
                avatarfile.delete();
            try {
                FileUtils.moveFile(tempfile, avatarfile);
                Log.i("UserAvatarCropActivity", "Move avatar file to: " + avatarfile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(activity, R.string.tip_upload_avatar_error);
                // Returning here skips the success toast and leaves the activity open with no
                // result set.
                return;
            }
            ToastUtils.show(activity, R.string.tip_update_avatar_success);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.tip_upload_avatar_error);
        }
    }
}
