/*
 * Collects the profile form into a UserBaseInfo along with the stored user ID and registration
 * type, validates it, and starts ModifyUserInfoTask. The checks run in order: empty nickname,
 * nickname longer than MAX_NICKNAME_LENGTH, signature longer than MAX_SIGNATURE_LENGTH, then '&'
 * in any of the four free-text fields. The first failure stops the save with a toast or a warning
 * dialog.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.UserBaseInfo;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.ui.base.CustomDialog;

class SaveProfileClickListener implements View.OnClickListener {
	final UserProfileActivity activity;
	
	SaveProfileClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConfigManager config = ConfigManager.getInstance(activity);
		UserBaseInfo info = new UserBaseInfo();
		info.userId=config.getUserId();
		info.regType = config.getUserRegType();
		// Trimming first and then stripping CR and LF yields single-line values; for example, "
		// Bo\nb " becomes "Bob", and the later checks see only the cleaned text.
		info.nickname = activity.viewFinder.getEditText(R.id.txtNickname).trim().replaceAll("[\n\r]", "");
		info.selfWords = activity.viewFinder.getEditText(R.id.txtUserWords).trim().replaceAll("[\n\r]", "");
		info.email = activity.viewFinder.getEditText(R.id.txtEmail).trim().replaceAll("[\n\r]", "");
		// The QQ field is only trimmed, and province and country are taken exactly as typed;
		// neither of those two is checked for '&'.
		info.qq = activity.viewFinder.getEditText(R.id.txtQq).trim();
		info.province = activity.viewFinder.getEditText(R.id.txtProvince);
		info.country = activity.viewFinder.getEditText(R.id.txtCountry);
		
		if (TextUtils.isEmpty(info.nickname)) {
			activity.showToast(R.string.toast_need_input_player_nickname);
		}
		else if (info.nickname.length() > UserProfileActivity.MAX_NICKNAME_LENGTH) {
			activity.showToast(activity.getString(R.string.toast_player_name_len_err));
		}
		else if (info.selfWords.length() > UserProfileActivity.MAX_SIGNATURE_LENGTH) {
			activity.showToast(activity.getString(R.string.toast_player_signature_len_err));
		}
		else if (info.nickname.indexOf("&") >= 0 || info.selfWords.indexOf("&") >= 0 ||
				info.email.indexOf("&") >= 0 || info.qq.indexOf("&") >= 0) {
			CustomDialog.Builder builder = new CustomDialog.Builder(activity);
			builder.setMessage(activity.getString(R.string.alert_profile_invalid_input));
			builder.setPositiveButton(new ProfileWarningDismissListener(this));
			builder.create().show();
		}
		else {
			// The progress view stays up until ModifyUserInfoTask's onPostExecute or onCancelled
			// dismisses it.
			activity.showProgress();
			new UserProfileActivity.ModifyUserInfoTask(activity).execute(info);
		}
	}
}
