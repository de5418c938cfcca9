/*
 * Main-thread handler that turns each message with what set to 1 into one countdown tick on the
 * results activity, updating the shown time or reloading the results.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    
    final TourneyResultsActivity activity;
    
    CountdownHandler(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // One tick per second; reload the results once the countdown runs out
                activity.refreshCountdown--;
                // Reload starts only once the count drops below zero, so a count of 3 shows 00:02,
                // 00:01 and 00:00, then the timer is cancelled, the view hidden (4 is INVISIBLE)
                // and results reloaded on the fourth tick.
                if (activity.refreshCountdown < 0) {
                    activity.reloadTimer.cancel();
                    activity.viewFinder.setVisibility(2131296392, 4);
                    activity.restartLoader();
                    return;
                }
                activity.viewFinder.setText(2131296393, String.format("00:%02d", new Object[] {Integer.valueOf(activity.refreshCountdown)}));
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
