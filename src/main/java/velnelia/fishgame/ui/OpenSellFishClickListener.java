package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

/**
 * 去出售鱼监听器
 * 
 */
class OpenSellFishClickListener implements View.OnClickListener {

	final CurFishDataActivity activity;

	OpenSellFishClickListener(CurFishDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the sell screen, and this screen stays beneath it.
		Intent intent = new Intent(activity, SellFishActivity.class);
		activity.startActivity(intent);
	}
}
