/*
 * Confirms a typed player name. A name containing an ampersand raises an alert and an empty name
 * is ignored. Any other name is posted to a dirty-word check, and the game starts right away.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdCheckDirtyWords;
import velnelia.fishgame.ui.base.CustomDialog;

class NameInputConfirmListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	final EditText text;

	NameInputConfirmListener(MainActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newName = text.getText().toString();
		// Any ampersand blocks the name, and this input dialog is not dismissed on that path.
		if (newName.indexOf("&") >= 0) {
			new CustomDialog.Builder(activity)
					.setMessage(activity.getString(R.string.toast_cheat_name))
					.setPositiveButton(new DirtyWordAlertListener(this))
					.create().show();
		} else {
			if (!TextUtils.isEmpty(newName)) {
				// Dismissal and startGame follow the post directly. The name itself is stored only
				// by SetUserNameResponseRunnable, on a net code of 0.
				CmdCheckDirtyWords.post(activity, newName,
						new SetUserNameResponseRunnable(this, newName));
				dialog.dismiss();
				activity.startGame();
			}
		}
	}

}
