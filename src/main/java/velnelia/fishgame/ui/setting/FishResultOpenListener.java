/*
 * Opens the fish result screen from the options screen with a plain explicit intent; unlike the
 * payment listener, it requests no result.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.FishResultActivity;

class FishResultOpenListener implements View.OnClickListener {
	final OptionsActivity activity;

	FishResultOpenListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FishResultActivity.class);
		activity.startActivity(intent);
    }
}
