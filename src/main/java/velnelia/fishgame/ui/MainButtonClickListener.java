/*
 * Routes clicks from the main menu buttons to main activity actions, using the integer tag each
 * button carries. Tags 0 to 8 each map to one action, and any other tag does nothing.
 */
package velnelia.fishgame.ui;

import android.util.Log;
import android.view.View;

class MainButtonClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long clickTime = System.currentTimeMillis();
		// lastBackTime on the activity is shared by all these buttons. A click on any button
		// within 1000 ms of the last accepted one is dropped, so of clicks at 5000 and 5800 ms
		// only the first runs.
		long deltaClickTime = clickTime - activity.lastBackTime;
		Log.e("seebobber",
				"Click delta:" + Long.valueOf(deltaClickTime).toString());
		// Ignore repeated clicks within one second
		if (deltaClickTime < 1000) {
			Log.e("seebobber", "ignore click.");
			return;
		} else {
			activity.lastBackTime = clickTime;
		}
		// Each button needs an Integer tag. A null tag would throw on unboxing.
		int tag = (Integer) v.getTag();
		switch (tag) {
		case 0:
			activity.doGearShop();
			break;
		case 1:
			activity.openSelectPond();
			break;
		case 2:
			activity.doSellFish();
			break;
		case 3:
			activity.doSort();
			break;
		case 4:
			activity.doTourney();
			break;
		case 5:
			activity.doOptions();
			break;
		case 6:
			activity.doAbout();
			break;
		case 7:
			activity.showExitDialog();
			break;
		case 8:
			activity.checkUserNameThenStart();
			break;
		default:

			break;
		}
	}

}
