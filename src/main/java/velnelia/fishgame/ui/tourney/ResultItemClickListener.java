/*
 * Maps a tapped results row to its entry in the activity's results list, then shows a toast or
 * that player's info dialog.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.ui.user.UserInfoDialog;
import velnelia.fishgame.utils.ToastUtils;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    
    final TourneyResultsActivity activity;
    
    ResultItemClickListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes results directly, so the list rows must line up one to one with that
        // list.
        TourneyResult item = this.activity.results.get(position);
        // IMEI "-1" is checked before login type -1.
        if (TextUtils.equals(item.IMEI, "-1")) {
            ToastUtils.show(this.activity, this.activity.getString(2131165758));
        } else if (item.loginType == -1) {
            this.activity.showToast(2131165884);
        } else {
            UserInfoDialog.createDialog(this.activity, item.IMEI).show();
        }
    }
}
