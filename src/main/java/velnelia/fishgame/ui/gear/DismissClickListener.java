/*
 * Click handler that closes the GearPurchaseDialog it was built with, each time its view is
 * tapped.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GearPurchaseDialog dialog;

    DismissClickListener(GearPurchaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
