/*
 * Logs a getPrize event with Baidu's StatService, then opens WinnerInfoActivity and passes the
 * activity's prizeAvailable flag as the boolean extra "hasPrize".
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;

class GetPrizeClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	GetPrizeClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 百度移动应用统计
		StatService.onEvent(activity, "visitSponsor", "getPrize",1);
		Intent detailIntent = new Intent(activity,
				WinnerInfoActivity.class);
		// The flag is read at click time, so it holds whatever showSponsor last set.
		detailIntent.putExtra("hasPrize", activity.prizeAvailable);
		activity.startActivity(detailIntent);
	}
}
