/*
 * On a tap in the catch list, fills the activity's popup with the fish's name and icon and shows
 * it centred over the container.
 */
package velnelia.fishgame.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.data.FishResult;

/**
 * 渔获列表项点击监听器
 */
class FishItemClickListener implements AdapterView.OnItemClickListener {

	final FishResultActivity activity;
	final String[] names;

	FishItemClickListener(FishResultActivity activity, String[] names) {
		this.activity = activity;
		this.names = names;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Outside Chinese mode a tap does nothing.
		if (PubUnit.isZh) {
			FishResult res = activity.fishResults.get(position);
			// names is indexed by fishType, so it needs an entry for every type that can appear in
			// fishResults.
			activity.popupTitle.setText(names[res.fishType]);
			activity.popupIcon.setImageResource(res.resId);
			activity.popupWindow.showAtLocation(activity.container, Gravity.CENTER, 0, 0);
		}
	}
}
