/*
 * Finds the first sponsor entry in the week fragment whose week value is 0, reports the click with
 * its description, and opens its prize link with a view intent.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.network.command.CmdReportAdClick;

class SponsorPrizeClickListener implements View.OnClickListener {
    
    final TourneyWeekFragment fragment;
    
    SponsorPrizeClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // With a null or empty array, or no week 0 entry, nothing happens; later matches are
        // ignored because the loop returns on the first.
        if (this.fragment.sponsorInfos != null && fragment.sponsorInfos.length > 0) {
            SponsorInfo[] infos = this.fragment.sponsorInfos;
            int length = infos.length;

            for (int i = 0; i < length; i++) {
                SponsorInfo info = infos[i];
                if (info.getWhichWeek() == 0) {
                    CmdReportAdClick.post(this.fragment.getActivity(), 4, info.getDesc());
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(info.getPrizeLink())));
                    return;
                }
            }
        }
    }
}
