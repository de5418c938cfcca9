/*
 * Screen for choosing a pond: a tab strip over a ViewPager with four pages, the free-pond grid for
 * type 1 and pond lists for types 2, 3 and 4. Each page gets its type through a pond_type
 * argument. The back button closes the screen through SelectPondCloseListener.
 */
package velnelia.fishgame.ui.pond;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.TabsAdapter;
import velnelia.fishgame.ui.base.TabsAdapter.TabCaptionChangeListener;
import velnelia.fishgame.ui.base.ViewFinder;

public class SelectPondActivity extends BaseActivity
        implements TabCaptionChangeListener {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private TabsAdapter tabsAdapter;
    /**
     * Finds views in this activity's content, so it must be created after setContentView.
     */
    ViewFinder viewFinder2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_select_pond);
        viewFinder2 = new ViewFinder(this);

        // Tabs are added in page order, and each Bundle carries the pond_type that the fragments
        // read from their arguments.
        tabsAdapter = new TabsAdapter(this);
        tabsAdapter.setCaptionChangeListener(this);
        Bundle argStar = new Bundle();
        argStar.putInt("pond_type", 1);
        tabsAdapter.addTab(getString(R.string.tab_pond_standard), FreePondFragment.class, argStar);
        Bundle arg1000 = new Bundle();
        arg1000.putInt("pond_type", 2);
        tabsAdapter.addTab(getString(R.string.tab_pond_50yuan), PondListFragment.class, arg1000);
        Bundle arg100 = new Bundle();
        arg100.putInt("pond_type", 3);
        tabsAdapter.addTab(getString(R.string.tab_pond_100yuan), PondListFragment.class, arg100);
        Bundle arg50 = new Bundle();
        arg50.putInt("pond_type", 4);
        tabsAdapter.addTab(getString(R.string.tab_pond_1000yuan), PondListFragment.class, arg50);

        tabStrip = (PagerSlidingTabStrip) viewFinder2.find(R.id.tab_strip);
        viewPager = (ViewPager) viewFinder2.find(R.id.view_pager);

        viewPager.setAdapter(tabsAdapter);
        // A limit equal to the page count keeps all four pages alive, so each fragment's list is
        // built once rather than rebuilt after swiping away and back.
        viewPager.setOffscreenPageLimit(tabsAdapter.getCount());

        tabStrip.setViewPager(viewPager);

        tabStrip.setTextColor(Color.LTGRAY);
        tabStrip.setUnderlineColor(Color.DKGRAY);
        tabStrip.setIndicatorColor(Color.GRAY);
        tabStrip.setDividerColor(Color.DKGRAY);
        tabStrip.setShouldExpand(true);
        tabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.tab_text_size));

        // 返回按钮的背景
        ImageButton btnTabBack = (ImageButton) findViewById(R.id.btnTabBack);
        PubUnit.adjustButtonBack(btnTabBack);

        btnTabBack.setOnClickListener(new SelectPondCloseListener(this));
    }

    /**
     * Caption changes reported by the adapter are received here but change nothing on this screen.
     */
    @Override
    public void onTabCaptionChanged(int position, String caption) {
    }
}
