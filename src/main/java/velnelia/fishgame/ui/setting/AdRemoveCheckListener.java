/*
 * Reacts to toggling the ad-removal switch by forcing it back to unchecked and handing off to
 * PaymentManager to start the ad-removal payment.
 */
package velnelia.fishgame.ui.setting;

import android.widget.CompoundButton;

import velnelia.fishgame.manager.PaymentManager;

class AdRemoveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OptionsActivity activity;

    AdRemoveCheckListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setChecked(false);
        PaymentManager.startAdRemovePayment(activity);
    }
}
