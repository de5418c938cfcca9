/*
 * Opens the gear info for a tapped row of the equipped list by passing that row's
 * GearEquipped.gearId to showGearInfo. The equipped-list adapter must be populated, since the row
 * is looked up by position.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.fishgear.GearEquipped;

class MyGearEquippedClickListener implements AdapterView.OnItemClickListener {
    final MyGearActivity myGearActivity;

    MyGearEquippedClickListener(MyGearActivity myGearActivity) {
        this.myGearActivity = myGearActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GearEquipped gearEquipped = myGearActivity.equippedAdapter.getItem(position);
        myGearActivity.showGearInfo(gearEquipped.gearId);
    }
}
