/*
 * Opens a nickname edit dialog whose body is a fresh EditText.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class NicknameEditClickListener implements View.OnClickListener {
	final OptionsActivity activity;

	NicknameEditClickListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		EditText edit = new EditText(activity);

		// The same EditText instance goes to the confirm listener so it can read the typed text;
		// each button gets its own new NicknameClickListener.
		new CustomDialog.Builder(activity)
				.setTitle(
						activity.getResources().getString(R.string.user_nickname))
				.setContentView(edit)
				.setNegativeButton(new NicknameCancelListener(new NicknameClickListener(activity)))
				.setPositiveButton(new NicknameConfirmListener(new NicknameClickListener(activity), edit))
				.create().show();
    }
}
