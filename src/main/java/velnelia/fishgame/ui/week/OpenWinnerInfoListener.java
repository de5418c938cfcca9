package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.view.View;

class OpenWinnerInfoListener implements View.OnClickListener {
	final WeekActivity activity;

	OpenWinnerInfoListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View arg0) {
		Intent it = new Intent(activity, WinnerInfoActivity.class);
		// prizeAvailable becomes the form's hasPrize flag, which picks the success message shown
		// after submit.
		it.putExtra("hasPrize", activity.prizeAvailable);
		activity.startActivity(it);
	}
}
