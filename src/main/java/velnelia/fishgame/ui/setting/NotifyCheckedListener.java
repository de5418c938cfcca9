/*
 * Switch listener that shows the night-time tip toast only when the option is turned on; turning
 * it off shows nothing, and neither case stores the setting here.
 */
package velnelia.fishgame.ui.setting;

import android.widget.CompoundButton;

import velnelia.fishgame.R;

class NotifyCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final OptionsActivity activity;

	NotifyCheckedListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked == true) {
			activity.showToast(activity
					.getString(R.string.setting_show_night_tip));
		}
    }
}
