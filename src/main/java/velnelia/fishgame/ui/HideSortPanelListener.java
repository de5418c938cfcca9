/*
 * Retry button on the ranking screen: hides the button, using INVISIBLE so the layout keeps its
 * space, and queries the ranking again.
 */
package velnelia.fishgame.ui;

import android.view.View;

class HideSortPanelListener implements View.OnClickListener {

	final SortActivity activity;

	HideSortPanelListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.retryButton.setVisibility(View.INVISIBLE);
		activity.queryData();
	}
}
