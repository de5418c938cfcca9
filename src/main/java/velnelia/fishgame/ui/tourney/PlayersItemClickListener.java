/*
 * Handles taps on rows of the players dialog's result list. A player whose IMEI is "-1" gets the
 * user_naught toast and no profile; any other player opens a user info dialog keyed by that IMEI.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.ui.user.UserInfoDialog;

final class PlayersItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    PlayersItemClickListener(Context context) {
        this.context = context;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.i("TourneyPlayersDialog", String.format("onItemClick(), %d", Integer.valueOf(position)));
        // Taps are ignored unless the list's adapter is the dialog's TourneyResultAdapter, which
        // also guards the cast below.
        if (adapterView.getAdapter() instanceof TourneyPlayersDialog$TourneyResultAdapter) {
            TourneyResult item = ((TourneyPlayersDialog$TourneyResultAdapter) adapterView.getAdapter()).getItem(position);
            Log.i("TourneyPlayersDialog", "Click user: " + item.getUniqueId());
            if (TextUtils.equals(item.IMEI, "-1")) {
                Log.i("TourneyPlayersDialog", "show toast " + this.context.getString(R.string.user_naught));
                // 0 is Toast.LENGTH_SHORT. The early return keeps the profile dialog from opening
                // for this row.
                Toast.makeText(this.context, R.string.user_naught, 0).show();
                return;
            }
            // This call is reached only when the IMEI is not "-1", and the same IMEI value is
            // passed to createDialog.
            UserInfoDialog.createDialog(this.context, item.IMEI).show();
        }
    }
}
