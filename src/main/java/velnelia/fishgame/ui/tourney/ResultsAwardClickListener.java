/*
 * Award button handler for the results screen. An open tourney with a non-empty award name opens
 * WinnerInfoActivity with hasPrize set to true. Every other case starts a new GetAwardTask with no
 * arguments.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.week.WinnerInfoActivity;

class ResultsAwardClickListener implements View.OnClickListener {
    final TourneyResultsActivity activity;

    ResultsAwardClickListener(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Either condition sends control to the task. For example, a non-open tourney that has an
        // award name, or an open tourney with an empty one, both start GetAwardTask.
        if (this.activity.tourney.getType() != Tourney.TYPE_OPEN || TextUtils.isEmpty(this.activity.tourney.getAwardName())) {
            new TourneyResultsActivity$GetAwardTask(this.activity).execute(new Integer[0]);
            return;
        }
        Log.i("TourneyResultsActivity", "Award Name: " + this.activity.tourney.getAwardName());
        Intent intent = new Intent(this.activity, WinnerInfoActivity.class);
        intent.putExtra("hasPrize", true);
        this.activity.startActivity(intent);
    }
}
