/*
 * Refreshes the tourney activity's content for a page when the pager selects it; scroll progress
 * and scroll state changes are ignored.
 */
package velnelia.fishgame.ui.tourney;

import android.support.v4.view.ViewPager;

class TourneyPageChangeListener implements ViewPager.OnPageChangeListener {

    final TourneyActivity activity;

    TourneyPageChangeListener(TourneyActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(int arg0) {
        activity.refreshPageContent(arg0);
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageScrollStateChanged(int arg0) {
    }

}
