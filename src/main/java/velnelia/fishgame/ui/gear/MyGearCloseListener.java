/*
 * Closes the my-gear screen by finishing MyGearActivity when its close view is clicked.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;

class MyGearCloseListener implements View.OnClickListener {
    final MyGearActivity myGearActivity;

    MyGearCloseListener(MyGearActivity myGearActivity) {
        this.myGearActivity = myGearActivity;
    }

    @Override
    public void onClick(View v) {
        myGearActivity.finish();
    }
}
