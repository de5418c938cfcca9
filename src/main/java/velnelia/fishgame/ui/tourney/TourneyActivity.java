/*
 * Builds the tournament screen as a four-tab pager. onCreate registers the tab fragments with a
 * TabsAdapter, binds that adapter to a ViewPager and a PagerSlidingTabStrip, starts a server-time
 * sync, and can open the tab given by the "type" intent extra. refreshPageContent lets a
 * page-change listener ask the fragment at a position to reload, and only when it reports that it
 * has not yet refreshed. When a tab caption changes, the activity redraws the strip so the new
 * text appears.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.TabsAdapter;
import velnelia.fishgame.ui.base.TabsAdapter.TabCaptionChangeListener;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * 锦标赛页面Activity
 */
public class TourneyActivity extends BaseActivity implements TabCaptionChangeListener {
    /**
     * Bound to this activity's view tree; the pager and the tab strip are looked up through it.
     */
    ViewFinder viewFinder3;
    private TabsAdapter tabsAdapter;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903049);

        ImageButton back = (ImageButton) findViewById(R.id.btn_back);
        PubUnit.adjustButtonBack(back);
        back.setOnClickListener(new FinishActivityListener(this));

        viewFinder3 = new ViewFinder(this);

        // The adapter owns the tab list. The order of the addTab calls below sets the page
        // indices: normal 0, open 1, week 2, invited 3.
        tabsAdapter = new TabsAdapter(this);
        // onTabCaptionChanged is only reached if this activity is registered here.
        tabsAdapter.setCaptionChangeListener(this);

        Bundle argsNormal = new Bundle();
        tabsAdapter.addTab(getString(2131165560), TourneyNormalFragment.class, argsNormal);

        Bundle argsOpen = new Bundle();
        tabsAdapter.addTab(getString(2131165559), TourneyOpenFragment.class, argsOpen);

        Bundle argsWeek = new Bundle();
        tabsAdapter.addTab(getString(2131165558), TourneyWeekFragment.class, argsWeek);

        Bundle argsInvite = new Bundle();
        tabsAdapter.addTab(getString(2131165561), TourneyInvitedFragment.class, argsInvite);

        tabStrip = (PagerSlidingTabStrip) viewFinder3.find(R.id.pager_indicator);
        viewPager = (ViewPager) viewFinder3.find(R.id.pager);

        viewPager.setAdapter(tabsAdapter);
        // The limit equals the tab count, so the pager keeps all four pages alive instead of
        // rebuilding them as the user swipes.
        viewPager.setOffscreenPageLimit(tabsAdapter.getCount());
        // The strip reads its tabs from the pager, so it must be bound after the adapter is set.
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColor(Color.LTGRAY);
        tabStrip.setTextSize(getResources().getDimensionPixelSize(2131034122));
        tabStrip.setUnderlineColor(Color.DKGRAY);
        tabStrip.setIndicatorColor(Color.GRAY);
        tabStrip.setDividerColor(Color.DKGRAY);
        tabStrip.setShouldExpand(true);

        // The listener goes on the strip, not the pager, because setViewPager makes the strip the
        // pager's own listener. It receives a reference to this activity.
        tabStrip.setOnPageChangeListener(new TourneyPageChangeListener(this));

        ServerTimeManager time = ServerTimeManager.getInstance(this);
        // The callback gets this activity and runs when the server time sync finishes.
        time.syncServerTime(new TimeSyncLogRunnable(this));

        //如果传递了type选项卡编号，则跳转到指定选项卡
        Intent intent = getIntent();
        // -1 means no tab was requested. The check below ignores 0 and negative values, so the
        // first tab needs no jump.
        int type = intent.getIntExtra("type", -1);
        if (type > 0) {
            switch (type) {
                case 1:    //公开锦标赛
                    // The type value is used directly as the page index, so it must follow the
                    // addTab order. For example, type 1 selects index 1, the open tab.
                    viewPager.setCurrentItem(type);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 刷新页面锦标赛信息
     *
     * @param position 选项卡编号
     */
    public void refreshPageContent(int position) {
        Fragment f = tabsAdapter.getItem(position);
        // Fragments that do not implement TourneyRefreshable are skipped. Those that do reload
        // only while isRefreshed() is false, so returning to a tab that has already loaded sends
        // no second request.
        if (f instanceof TourneyRefreshable) {
            Log.i("TourneyActivity", "fragment refreshable " + position);
            TourneyRefreshable t = (TourneyRefreshable) f;
            if (!t.isRefreshed()) {
                t.reloadItems();
            }
        }
    }

    @Override
    public void onTabCaptionChanged(int position, String caption) {
        // The caption and position are ignored. The strip rebuilds all of its tabs from the
        // adapter.
        tabStrip.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("TourneyActivity", String.format("onActivityResult(): requestCode: %d", requestCode));
        // Also logs the low 16 bits of the request code. For example, 0x10005 logs as 5.
        Log.i("TourneyActivity", String.format("onActivityResult(): rc: %d", requestCode & 0xffff));
        super.onActivityResult(requestCode, resultCode, data);
    }

}
