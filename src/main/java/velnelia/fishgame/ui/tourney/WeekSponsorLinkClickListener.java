/*
 * Logs a "curSponsor" statistics event, then opens the link of the sponsor entry whose week value
 * is 0. The event is logged even when no link is opened.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.data.SponsorInfo;

class WeekSponsorLinkClickListener implements View.OnClickListener {

    final TourneyWeekFragment fragment;

    WeekSponsorLinkClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(fragment.getActivity(), "visitSponsor", "curSponsor", 1);

        // Nothing opens when the array is null or empty, or when no entry has week 0.
        if (fragment.sponsorInfos != null && fragment.sponsorInfos.length > 0) {
            for (SponsorInfo sponsor : fragment.sponsorInfos) {
                if (sponsor.getWhichWeek() == 0) {
                    // Only the first entry with week 0 is used, because the loop breaks after
                    // starting its activity.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getLink()));
                    fragment.startActivity(i);
                    break;
                }
            }
        }
    }
}
