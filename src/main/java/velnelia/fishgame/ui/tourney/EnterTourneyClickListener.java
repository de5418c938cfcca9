/*
 * Handles the enter button of the tourney info dialog. Type-1 tourneys need a logged-in user.
 * After that a user name is required: if it is empty the dialog asks for one, otherwise it closes
 * and hands the tourney to the enter callback.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.utils.ToastUtils;

class EnterTourneyClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    EnterTourneyClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfigManager manager = ConfigManager.getInstance(dialog.getActivity());
        Log.i("TourneyInfoDialog", String.format("Type: %d, logined: %b", dialog.tourney.type,
                manager.isLogined()));
        // Only type 1 checks login; other types go on to the name check even when the user is not
        // logged in.
        if (dialog.tourney.type == 1 && !manager.isLogined()) {
            ToastUtils.show(dialog.getActivity(), R.string.msg_tourney_not_logined);
            return;
        }
        // When the name is empty, the dialog is not dismissed and the enter callback is not
        // called.
        if (TextUtils.isEmpty(manager.getUserName())) {
            dialog.showUserNameDialog();
        } else {
            dialog.dismiss();
            if (dialog.getOnEnterTourney() != null) {
                dialog.getOnEnterTourney().enterTourney(dialog.tourney);
            }
        }
    }
}
