/*
 * Receives the server's answer to an invite-code lookup. It closes the progress dialog and treats
 * a null or empty result as an invalid code. Otherwise it stores the first tourney locally,
 * restarts the list loader and enters that tourney.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.command.CmdEnterTourney;
import velnelia.fishgame.utils.ToastUtils;

class InvitedQueryTourneyListener implements CmdEnterTourney.OnQueryTourneyListener {
    final TourneyInvitedFragment fragment;

    InvitedQueryTourneyListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryDone(List<Tourney> tourneys) {
        // Dismissed before any branch, so the spinner closes on both the failure and the success
        // path.
        fragment.progressDialog.dismiss();

        if (tourneys == null || tourneys.size() <= 0) {
            Log.i("TourneyInvitedFragment", "enterTourney return 0. ");
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.invalid_invitecode));
            return;
        }

        // Only the first element is used; any further tourneys in the list are ignored.
        Tourney tourney = tourneys.get(0);

        TourneyDB.update(fragment.getActivity(), tourney, true);

        // 刷新锦标赛列表
        fragment.getLoaderManager().restartLoader(0, null, fragment);

        // 进入锦标赛
        TourneyManager.enterTourney(fragment, tourney);
    }
}
