/*
 * Opens a player's profile from the results screen. The row is read straight from the activity's
 * results list by position, not through the adapter.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.ui.user.UserInfoDialog;
import velnelia.fishgame.utils.ToastUtils;

class ResultsItemClickListener implements AdapterView.OnItemClickListener {
    final TourneyResultsActivity activity;

    ResultsItemClickListener(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position must be a valid index into results, so that list must match the rows on screen.
        TourneyResult tourneyResult = this.activity.results.get(position);
        // A row whose IMEI is "-1" gets the user_naught toast and no dialog. Other rows open a
        // user info dialog keyed by getUniqueId().
        if (TextUtils.equals(tourneyResult.IMEI, "-1")) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.user_naught));
        } else {
            UserInfoDialog.createDialog(this.activity, tourneyResult.getUniqueId()).show();
        }
    }
}
