/*
 * Handles taps on the fish list. When popups are enabled, it fills the activity's shared popup
 * with the tapped fish's name and icon and shows it centred over the container.
 */
package velnelia.fishgame.ui;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.manager.FishManager;

/**
 * @ClassName: CurFishItemClickListener
 * @Description: 列表项点击监听器
 */
class CurFishItemClickListener implements AdapterView.OnItemClickListener {
    final CurFishDataActivity activity;
    /**
     * When false, taps on list items do nothing.
     */
    final boolean showPopup;
    /**
     * Names are indexed by list position and must be at least as long as the list, or a tap past
     * their end throws.
     */
    final String[] names;

    CurFishItemClickListener(CurFishDataActivity activity, boolean showPopup,
                             String[] names) {
        this.activity = activity;
        this.showPopup = showPopup;
        this.names = names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (showPopup) {
            activity.popupTitle.setText(names[position]);
            // The icon resource is looked up by the same position, so the list order must match
            // FishManager's fish order.
            activity.popupIcon.setImageBitmap(BitmapFactory.decodeResource(
                    activity.getResources(),
                    FishManager.getFishIcon(position)));
            activity.popupWindow.showAtLocation(activity.container, Gravity.CENTER, 0, 0);
        }
    }
}
