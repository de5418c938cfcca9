/*
 * Shows the switch-off toast whenever the switch is turned on; turning it off does nothing, and
 * this listener never changes the switch state itself.
 */
package velnelia.fishgame.ui.setting;

import android.widget.CompoundButton;

import velnelia.fishgame.R;

class CheckedToastListener implements CompoundButton.OnCheckedChangeListener {
    final OptionsActivity activity;

    CheckedToastListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.showToast(activity.getString(R.string.switch_off_toast));
    }
}
