/*
 * Logs a lastSponsor event, then opens the getLink() URL of the first sponsor whose getWhichWeek()
 * is 1 with a VIEW intent. If sponsors is null, empty or has no such entry, the click only logs.
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.data.SponsorInfo;

class LastSponsorClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	LastSponsorClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 百度移动应用统计
		StatService.onEvent(activity, "visitSponsor", "lastSponsor",1);

		if(activity.sponsors!=null && activity.sponsors.length>0){
			for(SponsorInfo sponsor : activity.sponsors){
				// Matches the same week-1 sponsor as LastPrizeClickListener, but opens the sponsor
				// link instead of the prize link.
				if(sponsor.getWhichWeek()==1){
					Intent detailIntent = new Intent("android.intent.action.VIEW",
							Uri.parse(sponsor.getLink()));
					activity.startActivity(detailIntent);
					return;
				}
			}
		}
	}
}
