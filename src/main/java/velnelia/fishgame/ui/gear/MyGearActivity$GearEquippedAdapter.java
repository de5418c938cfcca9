/*
 * Binds each equipped-gear row of the horizontal strip in MyGearActivity: the gear image, the slot
 * name, and a warning icon whose visibility depends on the gear's category. The rod and line
 * categories read broken flags from the GearManager singleton. Hooks compare the number of fish
 * caught with that hook against the hook's dull threshold.
 */
package velnelia.fishgame.ui.gear;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.fishgear.GearEquipped;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class MyGearActivity$GearEquippedAdapter extends SingleTypeAdapter<GearEquipped> {

    final MyGearActivity activity;

    public MyGearActivity$GearEquippedAdapter(MyGearActivity activity, Activity context) {
        super(context, R.layout.item_gear_equipped);
        this.activity = activity;
    }

    @Override
    protected int[] getViewIds() {
        // Order matters: bindItem reaches these views by index, so 0 is the image, 1 the name and
        // 2 the warning icon.
        return new int[]{R.id.iv_gear_img, R.id.tv_name, R.id.iv_bad};
    }

    @Override
    protected void bindItem(int position, GearEquipped item) {
        GearUIUtils.loadGearToImageView(activity, item.gearId, imageView(0));
        setText(1, GearManager.getSlotName(activity, item.slotId));

        GearManager gearManager = GearManager.getInstance(activity);
        ImageView imgView = imageView(2);
        switch (GearUtils.getCategoryId(item.gearId)) {
            case 3000:
                imgView.setVisibility(gearManager.isRodBroken() ? View.VISIBLE : View.GONE);
                break;
            case 5000:
                imgView.setVisibility(gearManager.isLineBroken() ? View.VISIBLE : View.GONE);
                break;
            case 2000: {
                Hook hook = (Hook) gearManager.getGearById(item.gearId);
                if (hook != null) {
                    int num = gearManager.getGearFishNum(item.gearId);
                    // The icon shows once the count reaches the threshold, not only after it
                    // passes it: with hookDullFishNum 10, a hook at 10 fish shows the icon and a
                    // hook at 9 hides it.
                    imgView.setVisibility(num >= hook.hookDullFishNum ? View.VISIBLE : View.GONE);
                } else {
                    imgView.setVisibility(View.GONE);
                }
                break;
            }
            default:
                imgView.setVisibility(View.GONE);
        }
    }
}
