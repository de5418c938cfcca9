/*
 * Attached to the market list, this listener acts only when scrolling by touch begins, and does
 * nothing on the other scroll states or in onScroll.
 */
package velnelia.fishgame.ui.market;

import android.view.View;
import android.widget.AbsListView;

/**
 * Clears the current focus when the list starts scrolling by touch.
 */
public class MarketActivity$MyScrollListener implements
		android.widget.AbsListView.OnScrollListener {

	protected MarketActivity$MyScrollListener(final MarketActivity argActivity) {

		activity = argActivity;
	}

	final MarketActivity activity;

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {

		if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
			final View currentFocus = activity.getCurrentFocus();
			// getCurrentFocus returns null when no view in the window has focus, hence the check.
			if (currentFocus != null) {
				currentFocus.clearFocus();
			}
		}
	}
}
