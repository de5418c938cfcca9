/*
 * Switches from the my-gear screen to GearShopActivity. It passes the selected category id, the
 * come_from marker and the changeBroken flag that the shop reads back. It then finishes
 * MyGearActivity right after starting the shop with request code 1.
 */
package velnelia.fishgame.ui.gear;

import android.content.Intent;
import android.view.View;

class MyGearToShopListener implements View.OnClickListener{
    final MyGearActivity myGearActivity;

    MyGearToShopListener(MyGearActivity myGearActivity) {
        this.myGearActivity = myGearActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(myGearActivity, GearShopActivity.class);
        intent.putExtra("category", myGearActivity.selectedCategory.categoryId);
        intent.putExtra("come_from", "MyGearActivity");
        intent.putExtra("change_broken", myGearActivity.changeBroken);
        myGearActivity.startActivityForResult(intent, 1);
        myGearActivity.finish();
    }
}
