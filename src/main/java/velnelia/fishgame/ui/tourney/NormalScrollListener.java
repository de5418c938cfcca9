/*
 * Implements paging for the normal list. Scrolling records the index of the last visible row, and
 * an idle stop on the adapter's last row requests the next page from the last timestamp.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;
import android.widget.AbsListView;

class NormalScrollListener implements AbsListView.OnScrollListener {
    final TourneyNormalFragment fragment;

    NormalScrollListener(TourneyNormalFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //滚动到底部
        if (fragment.selectedPosition == (fragment.adapter.getCount() - 1) && scrollState == SCROLL_STATE_IDLE) {
            Log.i("TourneyNormalFragment", "load more");
            // 从最后一条数据的时间戳开始获取下一页
            fragment.refreshTourneyList(fragment.lastTimestamp);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible row 10 with 6 visible rows gives 15; with 16 items that is
        // the last index, so an idle scroll loads more.
        fragment.selectedPosition = firstVisibleItem + visibleItemCount - 1;
    }
}
