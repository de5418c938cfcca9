/*
 * Opens the gear info for a tapped row of the owned-gear list by passing the row item's id to
 * showGearInfo. The id comes from the adapter row at the tapped position.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.fishgear.MyGearItem;

class MyGearItemSelectListener implements AdapterView.OnItemClickListener {
    final MyGearActivity myGearActivity;

    MyGearItemSelectListener(MyGearActivity myGearActivity) {
        this.myGearActivity = myGearActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows in myGearAdapter are MyGearItem objects.
        final MyGearItem myGear = myGearActivity.myGearAdapter.getItem(position);
        myGearActivity.showGearInfo(myGear.id);
    }
}
