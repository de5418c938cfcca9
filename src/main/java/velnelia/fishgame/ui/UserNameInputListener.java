/*
 * Takes a typed player name before opening the sort screen. An ampersand raises an alert and
 * leaves the input dialog open. Otherwise a non-empty name is saved locally, the sort activity
 * starts and the dialog is dismissed.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class UserNameInputListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	final EditText text;

	UserNameInputListener(MainActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newName = text.getText().toString();
		if (newName.indexOf("&") >= 0) {
			new CustomDialog.Builder(activity)
					.setMessage(activity.getString(R.string.toast_cheat_name))
					.setPositiveButton(new UserNameAlertListener(this))
					.create().show();
		} else {
			// An empty name is not saved but still opens the sort screen, so the previously stored
			// name stays in use.
			if (!newName.equals("")) {
				activity.configManager.setUserName(newName);
				activity.configManager.saveCfg();
			}
			Intent intent = new Intent(activity, SortActivity.class);
			activity.startActivity(intent);
			dialog.dismiss();
		}
	}
}
