/*
 * Receives the result of an enter-tourney query started from the creation activity. A non-empty
 * result stores its first tourney locally, shows the success message and finishes with RESULT_OK.
 * An empty or null list shows the wrong-code message and leaves the activity open.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.util.Log;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.command.CmdEnterTourney;
import velnelia.fishgame.utils.ToastUtils;

class EnterTourneyQueryListener implements CmdEnterTourney.OnQueryTourneyListener {
    final TourneyCreateActivity activity;

    EnterTourneyQueryListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryDone(List<Tourney> tourneys) {
        // Null and empty lists are handled alike; when several tourneys come back, only the first
        // one is stored.
        if (tourneys != null && tourneys.size() > 0) {
            Tourney tourney = tourneys.get(0);
            TourneyDB.update(activity, tourney, true);
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_upload_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Log.i("TourneyCreateActivity", "enterTourney return 0. ");
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_code));
        }
    }
}
