/*
 * Hides the fish detail popup of the current fish data screen when clicked; the activity must have
 * created popupWindow before this runs.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * 弹出鱼信息点击监听器
 * 
 */
class DismissPopupClickListener implements View.OnClickListener {

	final CurFishDataActivity activity;

	DismissPopupClickListener(CurFishDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
