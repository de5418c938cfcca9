/*
 * Copies the stored user ID from ConfigManager to the system clipboard and confirms with a toast,
 * picking the clipboard API by platform level.
 */
package velnelia.fishgame.ui.user;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.utils.ToastUtils;

class CopyUserIdClickListener implements View.OnClickListener {
	final UserProfileActivity profileActivity;
	final ConfigManager configManager;
	
	CopyUserIdClickListener(UserProfileActivity activity, ConfigManager configManager) {
		this.profileActivity = activity;
		this.configManager = configManager;
	}

	@Override
	public void onClick(View v) {
		try {
			// Below API 11 only the text-based android.text.ClipboardManager exists; from 11 on,
			// the content ClipboardManager takes a labeled ClipData.
			if (Build.VERSION.SDK_INT < 11) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this.profileActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
				clipboard.setText(this.configManager.getUserId());
			}
			else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.profileActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
				clipboard.setPrimaryClip(ClipData.newPlainText(this.profileActivity.getString(R.string.txt_my_id), this.configManager.getUserId()));
			}
			// The toast appears only if the copy threw nothing; any exception is swallowed
			// silently, so a failed copy shows no message at all.
			ToastUtils.show(this.profileActivity, this.profileActivity.getString(R.string.toast_user_id_copied));
		} catch (Exception e) {
		}
	}
}
