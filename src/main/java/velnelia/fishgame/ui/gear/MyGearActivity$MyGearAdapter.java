/*
 * Binds owned-gear rows for the selected category in MyGearActivity, looking up each item's id in
 * GearManager to fill in the image, name, owned count and description.
 */
package velnelia.fishgame.ui.gear;

import android.app.Activity;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class MyGearActivity$MyGearAdapter extends SingleTypeAdapter<MyGearItem> {

    final MyGearActivity activity;

    public MyGearActivity$MyGearAdapter(MyGearActivity activity, Activity context) {
        super(context, R.layout.item_mygear);
        this.activity = activity;
    }

    @Override
    protected int[] getViewIds() {
        return new int[]{R.id.iv_gear_img, R.id.tv_name, R.id.tv_mygear_count, R.id.tv_desc};
    }

    @Override
    protected void bindItem(int position, MyGearItem item) {
        GearManager gearManager = GearManager.getInstance(activity);
        BaseGear gear = gearManager.getGearById(item.id);
        // Ids the manager cannot resolve get no binding at all, not even the image or the count.
        if (gear == null) {
            return;
        }

        GearUIUtils.loadGearToImageView(activity, item.id, imageView(0));
        setText(1, gear.name);
        // The count is shown with a prefix, so a count of 3 reads as x 3.
        setText(2, "x " + item.count);
        setText(3, gear.desc);
    }
}
