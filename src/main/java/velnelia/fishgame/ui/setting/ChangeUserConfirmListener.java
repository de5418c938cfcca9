/*
 * Checks the new user ID typed on the change-user screen and, if it passes, asks SortManager to
 * switch to it. The checks run in order: the ID must be longer than 11 characters, must differ
 * from SortManager's IMEI value, and must equal the second (password) field. The first check that
 * fails shows its own toast. Only when all three pass is changeUser called, and its integer result
 * picks the feedback shown.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.ui.base.CustomDialog;

class ChangeUserConfirmListener implements
		View.OnClickListener {
	final ChangeUserActivity activity;

	ChangeUserConfirmListener(ChangeUserActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		// An ID of 11 characters or fewer is rejected, so 12 is the shortest length accepted; for
		// example, a 10-character entry only gets the invalid-number toast.
		if (this.activity.nameEdit.getText().toString().length() <= 11) {
			// Duration 0 is Toast.LENGTH_SHORT, as in every toast in this method.
			Toast.makeText(
                    this.activity,
                            this.activity.getResources()
                            .getString(
                                    R.string.key_exception_changeid_invalidnum),
                    0).show();
		} else if (this.activity.nameEdit.getText().toString()
				.equals(SortManager.getInstance(activity).getImei())) {
			Toast.makeText(
                    this.activity,
                            this.activity.getResources()
                            .getString(
                                    R.string.key_exception_changeid_failed),
                    0).show();
		} else if (this.activity.nameEdit.getText().toString()
				.equals(this.activity.passwordEdit.getText().toString())) {
			// Both fields matched; any Exception thrown by changeUser is printed and turned into a
			// generic error toast instead of escaping the click handler.
			try {
				int nRE = SortManager.getInstance(
                        this.activity).changeUser(
                        this.activity.nameEdit.getText().toString());
				// A result of 0 opens a dialog whose OK button closes this screen; 7 and 8 each
				// show a toast; any other value shows nothing.
				if (nRE == 0)
				{
					new CustomDialog.Builder(this.activity)
							.setMessage(
									this.activity
											.getResources()
											.getString(
													R.string.key_broadcast_failed))
							.setPositiveButton(
									new ChangeUserDialogOkListener(this))
							.create().show();
				} else if (nRE == 7)
				{
					Toast.makeText(
                            this.activity,
                                    this.activity
                                    .getResources()
                                    .getString(
                                            R.string.key_exception_connectfailed),
                            0).show();
				} else if (nRE == 8) {
					Toast.makeText(
                            this.activity,
                                    this.activity
                                    .getResources()
                                    .getString(
                                            R.string.key_exception_changeid_occupied),
                            0).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(
                        this.activity,
                                this.activity.getResources().getString(
                                        R.string.key_playing_errorinfo),
                        0).show();
			}
		} else {
			Toast.makeText(
                    this.activity,
                            this.activity.getResources()
                            .getString(
                                    R.string.key_exception_changeid_failedpassword),
                    0).show();
		}
    }
}
