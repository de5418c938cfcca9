/*
 * Closes the options screen only when saveConfig reports success; if saving fails, the screen
 * stays open.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class SaveAndExitListener implements View.OnClickListener {
	final OptionsActivity activity;

	SaveAndExitListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		if(activity.saveConfig()){
			activity.finish();
		}
    }
}
