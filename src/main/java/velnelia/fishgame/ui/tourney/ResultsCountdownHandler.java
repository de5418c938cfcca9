/*
 * Receives the ticks posted by ResultsCountdownTask and drives the results screen's refresh
 * countdown, shown as 00:SS. When the count runs out it stops the timer and reloads the results.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Handler;
import android.os.Message;

import velnelia.fishgame.R;

class ResultsCountdownHandler extends Handler {
    final TourneyResultsActivity activity;

    ResultsCountdownHandler(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // one countdown tick; reload the results once the countdown has run out
            case 1:
                // Decrement before checking. Starting from 3, the label reads 00:02, 00:01 and
                // then 00:00; the next tick gives -1, which cancels reloadTimer, sets that view to
                // 4 (View.INVISIBLE) and restarts the loader.
                this.activity.refreshCountdown--;
                if (this.activity.refreshCountdown < 0) {
                    this.activity.reloadTimer.cancel();
                    this.activity.viewFinder.setVisibility(2131427400, 4);
                    this.activity.restartLoader();
                    break;
                } else {
                    this.activity.viewFinder.setText(R.id.tv_refresh, String.format("00:%02d", Integer.valueOf(this.activity.refreshCountdown)));
                    break;
                }
            // Messages with any other what code go to the base Handler.
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
