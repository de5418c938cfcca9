/*
 * Opens the fish result screen from the sell fish screen when clicked, with no extras in the
 * intent.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

/**
 * 鱼情监听器
 * 
 */
class FishResultClickListener implements View.OnClickListener {

	final SellFishActivity activity;

	FishResultClickListener(SellFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FishResultActivity.class);
		activity.startActivity(intent);
	}
}
