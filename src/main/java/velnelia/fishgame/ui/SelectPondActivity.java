/*
 * Hosts the pond picker as a swipeable set of four tabs. The free-pond tab uses FreePondFragment,
 * and the sea, pool and river tabs each use PondListFragment. Each tab gets its own arguments
 * bundle with pond_type 1 to 4, which the fragment reads in onCreate. After the tabs are added,
 * the pager is given the adapter and the tab strip is bound to the pager and styled. Last, the
 * back button is adjusted and given its listener.
 */
package velnelia.fishgame.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.TabsAdapter;
import velnelia.fishgame.ui.base.TabsAdapter$TabCaptionChangeListener;
import velnelia.fishgame.ui.base.ViewFinder;

public class SelectPondActivity extends FragmentActivity implements
		TabsAdapter$TabCaptionChangeListener {
	ViewFinder finder;
	private TabsAdapter tabsAdapter;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);

		finder = new ViewFinder(this);

		tabsAdapter = new TabsAdapter(this);
		tabsAdapter.setCaptionChangeListener(this);

		// Each tab gets its own bundle holding its pond_type.
		Bundle bundle = new Bundle();
		bundle.putInt("pond_type", 1);
		tabsAdapter.addTab(getString(R.string.str_pond_caption_free),
				FreePondFragment.class, bundle);

		bundle = new Bundle();
		bundle.putInt("pond_type", 2);
		tabsAdapter.addTab(getString(R.string.str_pond_caption_sea),
				PondListFragment.class, bundle);

		bundle = new Bundle();
		bundle.putInt("pond_type", 3);
		tabsAdapter.addTab(getString(R.string.str_pond_caption_pool),
				PondListFragment.class, bundle);

		bundle = new Bundle();
		bundle.putInt("pond_type", 4);
		tabsAdapter.addTab(getString(R.string.str_pond_caption_river),
				PondListFragment.class, bundle);

		tabStrip = (PagerSlidingTabStrip) finder.find(R.id.tabstrip);
		viewPager = (ViewPager) finder.find(R.id.viewpager);
		viewPager.setAdapter(tabsAdapter);
		// A limit equal to the tab count (4) keeps every tab's page alive while the user swipes,
		// instead of pages being rebuilt.
		viewPager.setOffscreenPageLimit(tabsAdapter.getCount());
		// Comes after setAdapter, because the strip builds its tabs from the pager's adapter.
		tabStrip.setViewPager(viewPager);
		tabStrip.setTextColor(Color.LTGRAY);
		tabStrip.setUnderlineColor(Color.DKGRAY);
		tabStrip.setIndicatorColor(Color.GRAY);
		tabStrip.setDividerColor(Color.DKGRAY);
		tabStrip.setShouldExpand(true);
		// The text size is read from a dimension resource as whole pixels.
		tabStrip.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.font_tabstrip));

		ImageButton buttonBack = (ImageButton) findViewById(R.id.imgbtn_back);
		PubUnit.adjustButtonBack(buttonBack);
		buttonBack.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Called by tabsAdapter, which registers this activity in onCreate; caption changes have no
	 * effect here.
	 */
	@Override
	public void onTabCaptionChanged(int position, String title) {
	}
}
