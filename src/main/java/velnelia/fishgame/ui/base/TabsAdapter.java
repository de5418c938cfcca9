/*
 * Pager adapter over a growing list of tabs, each described by a title, a fragment class and
 * arguments. getItem creates a tab's fragment on first request and caches it in the tab's TabInfo.
 * A fragment that implements TabCaptionUpdateSupporter receives this adapter as its updater. Its
 * later updateCaption calls change the stored title and pass the tab index to the optional
 * TabCaptionChangeListener.
 */
package velnelia.fishgame.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter implements TabCaptionUpdater {

	private final Context context;
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private TabCaptionChangeListener captionChangeListener = null;

	public TabsAdapter(FragmentActivity activity) {
		super(activity.getSupportFragmentManager());
		context = activity;
	}

	public void setCaptionChangeListener(TabCaptionChangeListener listener) {
		captionChangeListener = listener;
	}

	@Override
	public Fragment getItem(int pos) {
		TabInfo info = tabs.get(pos);
		if (info.instance == null) {
			// Created by class name with the tab's arguments; the cached instance is returned on
			// later calls.
			info.instance = Fragment.instantiate(context, info.clazz.getName(), info.args);
			if (info.instance instanceof TabCaptionUpdateSupporter) {
				((TabCaptionUpdateSupporter) info.instance).setCaptionUpdater(this);
			}
		}
		return info.instance;
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Returns the latest caption set through updateCaption.
		return tabs.get(position).title;
	}

	public void addTab(String title, Class<?> clazz, Bundle bundle) {
		TabInfo info = new TabInfo(title, clazz, bundle);
		tabs.add(info);
		// Lets a pager that is already attached pick up the new count.
		notifyDataSetChanged();
	}

	@Override
	public void updateCaption(Fragment tabItem, String caption) {
		for (int i = 0; i < tabs.size(); i++) {
			TabInfo info = tabs.get(i);
			// Compares by identity, so only the instance cached by getItem matches. An unknown
			// fragment changes nothing, and only the first match is updated.
			if (info.instance == tabItem) {
				info.title = caption;
				if (captionChangeListener != null) {
					captionChangeListener.onTabCaptionChanged(i, caption);
				}
				break;
			}
		}
	}

	static final class TabInfo {
		String title;
		final Class<?> clazz;
		final Bundle args;
		/**
		 * Null until getItem first creates the fragment.
		 */
		Fragment instance;

		TabInfo(String title, Class<?> clazz, Bundle args) {
			this.title = title;
			this.clazz = clazz;
			this.args = args;
		}
	}

	public static interface TabCaptionChangeListener {
		/**
		 * 
		 * @param tabViewIndex
		 *            序号
		 * @param caption
		 *            标题
		 */
		void onTabCaptionChanged(int tabViewIndex, String caption);
	}

	/**
	 * 使用了TabsAdapter的fragment，可以通过此接口更新Tab。
	 */
	public static interface TabCaptionUpdateSupporter {
		void setCaptionUpdater(TabCaptionUpdater updater);
	}
}
