/*
 * Exit button for the ranking screen: clicking it finishes the activity the listener was built
 * with.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * 退出按钮监听器
 * 
 */
class FinishActivityListener implements View.OnClickListener {

	final SortActivity activity;

	FinishActivityListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
};
