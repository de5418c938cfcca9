/*
 * Validates the winner form, saves it to ConfigManager and then reports it to the server, showing
 * a toast that depends on hasPrize and on the report's outcome. Nothing is saved or sent unless
 * every check passes.
 */
package velnelia.fishgame.ui.week;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdReportWinnerInfo;

class SubmitWinnerListener implements View.OnClickListener {
	final WinnerInfoActivity activity;

	SubmitWinnerListener(WinnerInfoActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View v) {
		// The && chain stops at the first failing check, so only one error dialog appears. For
		// example, a one-letter name fails the 2-character name check, and the phone and address
		// checks never run. The phone needs at least 11 characters, and the post code is not
		// checked.
		if (activity.checkMinLength(activity.nameEdit.getText().toString(), 2,
				activity.getResources().getString(R.string.winner_name_error))
				&& activity.checkMinLength(
						activity.telEdit.getText().toString(),
						11,
						activity.getResources().getString(
								R.string.winner_tel_error))
				&& activity.checkMinLength(
						activity.addrEdit.getText().toString(),
						2,
						activity.getResources()
								.getString(R.string.winner_addr_error))
				&& activity
						.checkNoAmpersand(
								activity.nameEdit.getText().toString(),
								"&",
								activity.getResources().getString(
										2131165335))
				&& activity
						.checkNoAmpersand(
								activity.addrEdit.getText().toString(),
								"&",
								activity.getResources().getString(
										2131165336))
				&& activity
						.checkNoAmpersand(
								activity.wordsEdit.getText().toString(),
								"&",
								activity.getResources().getString(
										2131165337))) {
			// The values are stored and saved locally before the network call, so they stay saved
			// even if the report fails or throws.
			activity.configManager.setWinnerName(activity.nameEdit.getText()
					.toString());
			activity.configManager.setWinnerAddr(activity.addrEdit.getText()
					.toString());
			activity.configManager.setWinnerTel(activity.telEdit.getText()
					.toString());
			activity.configManager.setWinnerPostCode(activity.postCodeEdit
					.getText().toString());
			activity.configManager.setWinnerWords(activity.wordsEdit.getText()
					.toString());
			activity.configManager.saveCfg();

			// The default text is success_2; success_1 replaces it when hasPrize is false.
			String result = activity.getResources().getString(
					R.string.winner_info_submit_success_2);
			try {
				if (!activity.hasPrize) {
					result = activity.getResources().getString(
							R.string.winner_info_submit_success_1);
				}
				// A false return adds the submit_error suffix, and true adds submit_finish.
				if (CmdReportWinnerInfo.postDirect(activity)) {
					Toast.makeText(
							activity,
							result
									+ activity
											.getResources()
											.getString(
													R.string.winner_info_submit_finish),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(
							activity,
							result
									+ activity
											.getResources()
											.getString(
													R.string.winner_info_submit_error),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// On any exception, the toast starts with the no-login text and a full-width
				// comma, then the chosen message and the error suffix.
				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.winner_info_submit_no_login)
								+ "，"
								+ result
								+ activity
										.getResources()
										.getString(
												R.string.winner_info_submit_error),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
