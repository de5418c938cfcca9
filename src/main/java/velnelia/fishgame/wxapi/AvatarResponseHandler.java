/*
 * Handles the text reply to an avatar upload started from WXEntryActivity. Every path first
 * dismisses the activity's progress indicator, then shows a toast and finishes the activity. Only
 * a body of exactly "OK" triggers moving the temporary avatar file onto the permanent avatar path.
 * Only when that move succeeds is RESULT_OK set.
 */
package velnelia.fishgame.wxapi;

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

class AvatarResponseHandler extends TextHttpResponseHandler {
    private final WXEntryActivity activity;

    AvatarResponseHandler(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissProgress();

        ToastUtils.show(activity, R.string.avatar_set_fail);
        activity.finish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.dismissProgress();
        Log.i("WXEntryActivity", "response:" + responseString);
        // OK,需要将头像的临时文件移为正式头像文件
        if (responseString.equals("OK")) {
            boolean rename = false;
            File fileTemp = new File(ExternalData.getAvatarFileTemp());
            File fileAvatar = new File(ExternalData.getAvatarFile());
            // Clears the target path before the move; the delete result is ignored.
            if (fileAvatar.exists()) {
                fileAvatar.delete();
            }
            try {
                FileUtils.moveFile(fileTemp, fileAvatar);
                // Set only if moveFile returns without throwing; an IOException leaves it false
                // and leads to the failure toast.
                rename = true;//重命名成功
                Log.i("WXEntryActivity", "Move avatar file to: " + fileAvatar.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (rename) {
                ToastUtils.show(activity, R.string.avatar_set_success);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                ToastUtils.show(activity, R.string.avatar_set_fail);
                activity.finish();
            }
        } else {
            ToastUtils.show(activity, R.string.avatar_set_fail);
            activity.finish();
        }
    }
}
