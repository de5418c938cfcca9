/*
 * Click handler that opens TourneyActivity with type 1 and then hides the main screen's tourney
 * layout.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.tourney.TourneyActivity;

class TourneyOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    TourneyOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TourneyActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        // This is hidden after the start call, through the activity's viewFinder helper.
        activity.viewFinder.setVisibility(R.id.main_layout_tourney, View.GONE);
    }
}
