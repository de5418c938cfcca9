/*
 * Passes the tapped row position unchanged to GearShopActivity.selectCategory, which decides what
 * that position selects.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;
import android.widget.AdapterView;

class GearShopItemClickListener implements AdapterView.OnItemClickListener {
    final GearShopActivity shopActivity;

    GearShopItemClickListener(GearShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        shopActivity.selectCategory(position);
    }
}
