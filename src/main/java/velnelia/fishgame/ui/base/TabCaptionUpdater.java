/*
 * Callback through which a tab's fragment asks the owner of the tabs to change the caption shown
 * for that fragment.
 */
package velnelia.fishgame.ui.base;

import android.support.v4.app.Fragment;

public interface TabCaptionUpdater {
	/**
	 * 更新Fragment页的标题
	 */
	void updateCaption(Fragment tabItem, String caption);
}
