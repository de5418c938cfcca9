/*
 * Starts ChangeUserActivity from the options screen with a plain explicit intent; no result is
 * requested, so the options screen hears nothing back.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.view.View;

class ChangeUserOpenListener implements View.OnClickListener {
	final OptionsActivity activity;

	ChangeUserOpenListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
                ChangeUserActivity.class);
		activity.startActivity(intent);
    }
}
