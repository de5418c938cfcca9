/*
 * Reports a click on the recent tourney's creator, then tries to open that tourney's creatorName
 * value as a URI with a view intent.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.network.command.CmdReportAdClick;

class CreatorClickListener implements View.OnClickListener {

    final TourneyOpenFragment fragment;

    CreatorClickListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The report comes before the launch, so it is sent even if the launch fails.
        CmdReportAdClick.post(this.fragment.getActivity(), 3, fragment.recentTourney.creator);
        try {
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.recentTourney.creatorName)));
        } catch (Exception e) {
        }
    }
}
