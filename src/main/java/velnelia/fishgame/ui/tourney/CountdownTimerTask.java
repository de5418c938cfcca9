/*
 * Forwards each timer tick to the results activity's reload handler as a message with what 1, off
 * the timer thread.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {

    final TourneyResultsActivity activity;
    
    CountdownTimerTask(TourneyResultsActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.reloadHandler.sendMessage(msg);
    }
}
