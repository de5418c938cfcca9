/*
 * Copies the current user ID from the activity's configManager to the clipboard and confirms with
 * a toast.
 */
package velnelia.fishgame.ui.setting;

import android.content.ClipData;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class CopyUserIdListener implements View.OnClickListener {
    final OptionsActivity activity;

    CopyUserIdListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Below API level 11 only the older text-only android.text.ClipboardManager exists;
            // newer levels use the content ClipboardManager with a labelled plain-text ClipData.
            if (android.os.Build.VERSION.SDK_INT < 11) {
                ClipboardManager clip = (ClipboardManager) activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(activity.configManager.getUserId());
            } else {
                android.content.ClipboardManager clip = (android.content.ClipboardManager) activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText(activity.getString(R.string.label_useridtext),
                    activity.configManager.getUserId());
                clip.setPrimaryClip(data);
            }
            // Reached only if copying did not throw; any exception skips this toast and is dropped
            // without a message.
            ToastUtils.show(activity, activity.getString(R.string.copy_userid_success));
        } catch (Exception e) {
        }
    }
}
