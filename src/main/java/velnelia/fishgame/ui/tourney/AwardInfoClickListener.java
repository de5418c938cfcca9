/*
 * Chooses what an award-info click does on the results screen: for an open-type tourney with a
 * named award it opens the winner info screen, otherwise it starts a task to fetch the award.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.week.WinnerInfoActivity;

class AwardInfoClickListener implements View.OnClickListener {
    
    final TourneyResultsActivity activity;
    
    AwardInfoClickListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Both conditions must hold; an empty or null award name falls through to the fetch task.
        if (activity.tourney.getType() == Tourney.TYPE_OPEN && !TextUtils.isEmpty(activity.tourney.getAwardName())) {
            Log.i("TourneyResultsActivity", "Award Name: " + activity.tourney.getAwardName());
            Intent intent = new Intent(activity, WinnerInfoActivity.class);
            intent.putExtra("hasPrize", true);
            activity.startActivity(intent);
            return;
        }
        new TourneyResultsActivity$GetAwardTask(activity).execute(new Integer[0]);
    }
}
