/*
 * Handles the two result codes of the WeekMoreActivity loader: both refill the screen through
 * fillMoreInfo, and 1, the failure code, first shows a connection-error toast. Any other code only
 * reaches the base Handler.
 */
package velnelia.fishgame.ui.week;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import velnelia.fishgame.R;

@SuppressLint("HandlerLeak")
/*package*/ class WeekMoreHandler extends Handler {
	final WeekMoreActivity activity;

	WeekMoreHandler(WeekMoreActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
            case 1:
                Toast.makeText(activity, activity.getResources().getString(R.string.common_connect_exception), Toast.LENGTH_LONG).show();
                activity.fillMoreInfo();
                break;

            case 2:
                activity.fillMoreInfo();
                break;
        }
		super.handleMessage(msg);
	}

}
