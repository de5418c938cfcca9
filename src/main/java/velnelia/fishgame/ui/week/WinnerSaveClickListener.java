/*
 * Save button of the winner form: validates the inputs, stores them in the local config, then
 * registers the winner through SortManager and reports the result in a toast. The && chain stops
 * at the first failing check, and nothing is saved or sent unless every check passes.
 */
package velnelia.fishgame.ui.week;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.SortManager;

/*package*/ class WinnerSaveClickListener implements View.OnClickListener {
	final WinnerInfoActivity activity;
	WinnerSaveClickListener(WinnerInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Name and address need at least 2 characters and the phone number at least 11; name, address
	 * and words must not contain "&". The postcode is stored without any check.
	 */
	public void onClick(View v) {
		// 校验输入
		if(activity.checkMinLength(activity.nameEdit.getText().toString(), 2, activity.getResources().getString(R.string.week_winner_info_name))
				&& activity.checkMinLength(activity.telEdit.getText().toString(), 11, activity.getResources().getString(R.string.week_winner_info_tel))
				&& activity.checkMinLength(activity.addrEdit.getText().toString(), 2, activity.getResources().getString(R.string.week_winner_info_address))
				&& activity.checkNoAmpersand(activity.nameEdit.getText().toString(), "&", activity.getResources().getString(2131100082))
				&& activity.checkNoAmpersand(activity.addrEdit.getText().toString(), "&", activity.getResources().getString(2131100083))
				&& activity.checkNoAmpersand(activity.wordsEdit.getText().toString(), "&", activity.getResources().getString(R.string.week_winner_info_winner_words))) {
			// 保存到本地配置文件
			activity.configManager.setWinnerName(activity.nameEdit.getText().toString());
			activity.configManager.setWinnerAddr(activity.addrEdit.getText().toString());
			activity.configManager.setWinnerTel(activity.telEdit.getText().toString());
			activity.configManager.setWinnerPostCode(activity.postCodeEdit.getText().toString());
			activity.configManager.setWinnerWords(activity.wordsEdit.getText().toString());
			// Saved before the upload, so the entered values persist whatever the upload result
			// turns out to be.
			activity.configManager.saveCfg();
			// 传送到服务器
			String hintTitle = activity.getResources().getString(R.string.week_winne_register_title_winner);
			try {
				// The title prefixes every result toast; it changes to the other title string only
				// when hasPrize is false.
				if(!activity.hasPrize) {
					hintTitle = activity.getResources().getString(R.string.week_winne_register_title_single);
				}
				int registerResult = SortManager.getInstance(activity).registerWinner(activity.configManager);
				// Zero means success; any other code shows the fail suffix instead.
				if(registerResult == 0) {
					Toast.makeText(activity, hintTitle + activity.getResources().getString(R.string.week_winne_register_upload_success_suffix), Toast.LENGTH_SHORT).show();
				}
				else {
					Toast.makeText(activity, hintTitle + activity.getResources().getString(R.string.week_winne_register_upload_fail_suffix), Toast.LENGTH_SHORT).show();
				}
			}
			catch(Exception e) {
				// An exception adds the upload-failed text in front of the same title and fail
				// suffix.
				Toast.makeText(activity, activity.getResources().getString(R.string.week_winne_register_upload_failed) + "，" + hintTitle + activity.getResources().getString(R.string.week_winne_register_upload_fail_suffix), Toast.LENGTH_SHORT).show();
			}
		}
	}

	}
