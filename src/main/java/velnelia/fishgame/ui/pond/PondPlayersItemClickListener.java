/*
 * Reacts to taps in the pond players list. An entry with loginType -1 gets the AI tip toast, an
 * entry with userId "-1" gets the user_has_leave toast, and any other entry opens a UserInfoDialog
 * for that user id.
 */
package velnelia.fishgame.ui.pond;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.network.data.PondUserData;
import velnelia.fishgame.ui.user.UserInfoDialog;
import velnelia.fishgame.utils.ToastUtils;

final class PondPlayersItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    PondPlayersItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("PondPlayersDialog", String.format("onItemClick(), %d", position));

        // Clicks are handled only when the list uses PondUserDataAdapter; clicks from other
        // adapters are ignored.
        if (parent.getAdapter() instanceof PondPlayersDialog.PondUserDataAdapter) {
            final PondUserData user = ((PondPlayersDialog.PondUserDataAdapter) parent.getAdapter()).getItem(position);
            Log.i("PondPlayersDialog", "Click user: " + user.userId);
            Log.i("PondPlayersDialog", "user level: " + user.level);
            // loginType is checked first, so an entry with loginType -1 shows the AI tip even if
            // its userId is also "-1".
            if (user.loginType == -1) {
                // ToastUtils is given an Activity, so with a non-Activity context no tip appears.
                if (context instanceof Activity) {
                    ToastUtils.show((Activity) context, R.string.tip_ai_can_not_show);
                }
            } else if (TextUtils.equals(user.userId, "-1")) {
                Log.i("PondPlayersDialog", "show toast " + context.getString(R.string.user_has_leave));
                Toast.makeText(context, R.string.user_has_leave, Toast.LENGTH_SHORT).show();
            } else {
                // 显示用户信息
                UserInfoDialog.createDialog(PondPlayersItemClickListener.this.context, user.userId).show();
            }
        }
    }
}
