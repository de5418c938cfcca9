/*
 * Opens the site of the sponsor marked for week 1 after reporting the click, and does nothing when
 * there are no sponsors.
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.network.command.CmdReportAdClick;

class SponsorClickListener implements View.OnClickListener {
	final WeekActivity activity;

	SponsorClickListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.sponsors != null && activity.sponsors.length > 0) {
			for (SponsorInfo sponsor : activity.sponsors) {
				// Only the first sponsor with getWhichWeek() equal to 1 is used. The click is
				// reported with code 7 and the sponsor's name, and then getLink() opens.
				if (sponsor.getWhichWeek() == 1) {
					CmdReportAdClick.post(activity,
							7,
							sponsor.getName());
					Intent it = new Intent(Intent.ACTION_VIEW,
							Uri.parse(sponsor.getLink()));
					activity.startActivity(it);
					break;
				}
			}
		}
	}
}
