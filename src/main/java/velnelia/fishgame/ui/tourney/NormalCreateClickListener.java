/*
 * Create button for the normal tourney list. It opens the creation screen for a regular tourney,
 * and the result comes back to the fragment under the create-tourney request code.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.game.data.RequestCodes;

class NormalCreateClickListener implements View.OnClickListener {
    final TourneyNormalFragment fragment;

    NormalCreateClickListener(TourneyNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity to build the intent from, so the click is dropped.
        if (fragment.getActivity() == null)
            return;

        Intent intent = new Intent(fragment.getActivity(), TourneyCreateActivity.class);
        intent.putExtra("type", 2); // 2-普通锦标赛
        fragment.startActivityForResult(intent, RequestCodes.CREATE_TOURNEY);
    }
}
