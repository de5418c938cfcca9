/*
 * Passes the tapped row position unchanged to MyGearActivity.selectCategory, which decides what
 * that position selects.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;
import android.widget.AdapterView;

class MyGearItemClickListener implements AdapterView.OnItemClickListener {
    final MyGearActivity myGearActivity;

    MyGearItemClickListener(MyGearActivity myGearActivity) {
        this.myGearActivity = myGearActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        myGearActivity.selectCategory(position);
    }
}
