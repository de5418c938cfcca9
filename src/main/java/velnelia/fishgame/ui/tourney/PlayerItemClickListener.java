/*
 * Handles a tap on a row in the tourney players list: it takes the tapped result from the list's
 * adapter and either shows a toast or opens that player's info dialog, depending on the player's
 * IMEI and login type.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.ui.user.UserInfoDialog;

final class PlayerItemClickListener implements AdapterView.OnItemClickListener {

    final Context context;

    PlayerItemClickListener(Context context) {
        this.context = context;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.i("TourneyPlayersDialog", String.format("onItemClick(), %d", new Object[] {Integer.valueOf(position)}));
        // Taps on lists backed by any other adapter are ignored.
        if (adapterView.getAdapter() instanceof TourneyPlayersDialog$TourneyResultAdapter) {
            TourneyResult user = ((TourneyPlayersDialog$TourneyResultAdapter) adapterView.getAdapter()).getItem(position);
            Log.i("TourneyPlayersDialog", "Click user: " + user.toString());
            // An IMEI of "-1" and a login type of -1 each get their own toast instead of a dialog;
            // the IMEI check is made first.
            if (TextUtils.equals(user.IMEI, "-1")) {
                Log.i("TourneyPlayersDialog", "show toast " + this.context.getString(2131165758));
                Toast.makeText(this.context, 2131165758, 0).show();
            } else if (user.loginType == -1) {
                Toast.makeText(this.context, 2131165884, 0).show();
            } else {
                UserInfoDialog.createDialog(this.context, user.IMEI).show();
            }
        }
    }
}
