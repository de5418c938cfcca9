/*
 * Renders one row per GearCategory in the shop's category list, showing its icon resource, the
 * name from GearManager.getCategoryName and its count in parentheses.
 */
package velnelia.fishgame.ui.gear;

import android.app.Activity;

import velnelia.fishgame.game.data.fishgear.GearCategory;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class GearCategoryAdapter extends SingleTypeAdapter<GearCategory> {
    Activity activity;

    public GearCategoryAdapter(Activity activity) {
        super(activity, 2130903109);

        this.activity = activity;
    }

    @Override
    protected int[] getViewIds() {
        return new int[]{
                2131296510,
                2131296511,
                2131296524
        };
    }

    /**
     * Slots 0 to 2 follow the order of getViewIds; a category count of 12 is shown as (12).
     */
    @Override
    protected void bindItem(int p, GearCategory gc) {
        // icon
        imageView(0).setImageResource(gc.iconId);
        // name
        setText(1, GearManager.getCategoryName(activity, gc.categoryId));
        // num
        setText(2, "(" + gc.count + ")");
    }

}
