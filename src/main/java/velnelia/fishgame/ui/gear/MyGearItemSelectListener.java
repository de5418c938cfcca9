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
        // Rows in myGearAdapter are MyGearItem objects. The cast fails if the adapter holds
        // anything else.
        final MyGearItem myGear = (MyGearItem) myGearActivity.myGearAdapter.getItem(position);
        myGearActivity.showGearInfo(myGear.id);
    }
}
