/*
 * Closes the gear shop by finishing GearShopActivity when its close view is clicked.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;

class GearShopCloseListener implements View.OnClickListener {
    final GearShopActivity shopActivity;

    GearShopCloseListener(GearShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onClick(View v) {
        shopActivity.finish();
    }
}
