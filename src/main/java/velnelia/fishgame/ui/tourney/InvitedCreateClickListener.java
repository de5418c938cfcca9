/*
 * Handles the create button on the invited-tourney list. A logged-out user gets a login-required
 * toast. A logged-in user opens the creation screen for a private tourney, and its result comes
 * back to the fragment under the create-tourney request code.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.RequestCodes;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.utils.ToastUtils;

class InvitedCreateClickListener implements View.OnClickListener {
    final TourneyInvitedFragment fragment;

    InvitedCreateClickListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity for the config lookup, the toast or the intent, so
        // the click is dropped.
        if (fragment.getActivity() == null)
            return;

        ConfigManager configManager = ConfigManager.getInstance(fragment.getActivity());
        if (!configManager.isLogined()) {
            ToastUtils.show(fragment.getActivity(),
                    fragment.getString(R.string.login_info_whentourneycreate));
        } else {
            Intent intent = new Intent(fragment.getActivity(), TourneyCreateActivity.class);
            intent.putExtra("type", 3); // 3-私人
            fragment.startActivityForResult(intent, RequestCodes.CREATE_TOURNEY);
        }
    }
}
