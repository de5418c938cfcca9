/*
 * Logs a "curPrize" statistics event, then opens the prize link of the sponsor entry whose week
 * value is 0. It picks the entry the same way as the sponsor-link listener.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.data.SponsorInfo;

class WeekSponsorPrizeClickListener implements View.OnClickListener {
    final TourneyWeekFragment fragment;

    WeekSponsorPrizeClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(fragment.getActivity(), "visitSponsor", "curPrize", 1);

        // A null or empty array, or no entry with week 0, leaves the click with only the
        // statistics event.
        if (fragment.sponsorInfos != null && fragment.sponsorInfos.length > 0) {
            for (SponsorInfo sponsor : fragment.sponsorInfos) {
                if (sponsor.getWhichWeek() == 0) {
                    // The loop stops at the first matching entry, so if several entries have week
                    // 0, only the first one's prize link opens.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(sponsor.getPrizeLink()));
                    fragment.startActivity(i);
                    break;
                }
            }
        }
    }
}
