/*
 * Opens the prize link of the sponsor marked for week 1, after reporting the click. It does
 * nothing when there are no sponsors.
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.network.command.CmdReportAdClick;

class PrizeLinkClickListener implements View.OnClickListener {
	final WeekActivity activity;

	PrizeLinkClickListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.sponsors != null && activity.sponsors.length > 0) {
			for (SponsorInfo sponsor : activity.sponsors) {
				// Only the first sponsor whose getWhichWeek() is 1 is used. The report (code 6
				// plus the sponsor's description) is posted before the link opens in an
				// ACTION_VIEW intent.
				if (sponsor.getWhichWeek() == 1) {
					CmdReportAdClick.post(activity,
							6,
							sponsor.getDesc());
					Intent it = new Intent(Intent.ACTION_VIEW,
							Uri.parse(sponsor.getPrizeLink()));
					activity.startActivity(it);
					break;
				}
			}
		}
	}
}
