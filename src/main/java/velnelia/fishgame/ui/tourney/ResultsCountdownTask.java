/*
 * Timer task that posts a message with what=1 to the activity's reloadHandler on each run. This
 * moves every countdown tick onto the handler's thread, where ResultsCountdownHandler updates the
 * views.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Message;

import java.util.TimerTask;

class ResultsCountdownTask extends TimerTask {
    final TourneyResultsActivity activity;

    ResultsCountdownTask(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.reloadHandler.sendMessage(message);
    }
}
