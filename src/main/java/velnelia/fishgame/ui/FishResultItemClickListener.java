/*
 * Shows a centered popup with the tapped fish's name and icon on the current fish data screen.
 */
package velnelia.fishgame.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.data.FishResult;

/**
 * 鱼情点击监听器
 * 
 */
class FishResultItemClickListener implements AdapterView.OnItemClickListener {

	final CurFishDataActivity activity;
	final String[] names;

	FishResultItemClickListener(CurFishDataActivity activity, String[] names) {
		this.activity = activity;
		this.names = names;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only acts when PubUnit.isZh is set; otherwise taps on the list are ignored.
		if (PubUnit.isZh) {
			FishResult res = activity.fishResults.get(position);
			// position indexes fishResults directly, and names is indexed by the item's fishType,
			// so it needs an entry for every fish type in the list.
			activity.popupTitle.setText(names[res.fishType]);
			activity.popupIcon.setImageResource(res.resId);
			activity.popupWindow.showAtLocation(activity.container, Gravity.CENTER, 0, 0);
		}
	}
}
