/*
 * Click listener that makes its ChangeGearDialog reload through refreshData.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;

class ChangeGearRefreshListener implements View.OnClickListener {
    final ChangeGearDialog dialog;

    ChangeGearRefreshListener(ChangeGearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.refreshData();
    }
}
