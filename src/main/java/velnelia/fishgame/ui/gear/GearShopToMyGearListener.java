/*
 * Switches from the shop to MyGearActivity and finishes the shop, so the new screen replaces it
 * instead of stacking on top.
 */
package velnelia.fishgame.ui.gear;

import android.content.Intent;
import android.view.View;

class GearShopToMyGearListener implements View.OnClickListener {
    final GearShopActivity shopActivity;

    GearShopToMyGearListener(GearShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(shopActivity, MyGearActivity.class);
        // selectedCategory must already be set, since its categoryId becomes the category extra.
        intent.putExtra("category", shopActivity.selectedCategory.categoryId);
        shopActivity.startActivity(intent);
        shopActivity.finish();
    }
}
