/*
 * Reports a click on the open fragment's award with the award name, then opens the recent
 * tourney's award URL with a view intent.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.network.command.CmdReportAdClick;

class AwardClickListener implements View.OnClickListener {

    final TourneyOpenFragment fragment;

    AwardClickListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Posted before the launch, so the report goes out even when opening the URL fails.
        CmdReportAdClick.post(this.fragment.getActivity(), 2, fragment.recentTourney.awardName);
        try {
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.recentTourney.getAwardUrl())));
        } catch (Exception e) {
        }
    }
}
