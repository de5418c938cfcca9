/*
 * Binds each owned gear entry to a row of the change-gear list. The entry's id is looked up in
 * GearManager for the name and description, the count comes from the entry itself, and slot 4 is
 * driven by whether that gear is equipped.
 */
package velnelia.fishgame.ui.gear;

import android.content.Context;

import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

/**
 * Row adapter for owned gear. The slot indices used in bindItem follow the order of getViewIds.
 */
public class ChangeGearDialog$MyGearAdapter extends SingleTypeAdapter<MyGearItem> {
    /**
     * Owning dialog; its context is used for the GearManager lookup and for icon loading.
     */
    final ChangeGearDialog dialog;

    public ChangeGearDialog$MyGearAdapter(ChangeGearDialog d, Context context) {
        super(context, 2130903112);
        dialog = d;
    }

    @Override
    protected int[] getViewIds() {
        return new int[]{
                2131296510, 2131296511, 2131296523, 2131296512, 2131296674
        };
    }

    @Override
    protected void bindItem(int p, MyGearItem gearItem) {
        GearManager gm = GearManager.getInstance(dialog.getContext());
        BaseGear gear = gm.getGearById(gearItem.id);
        // An id with no gear definition returns early, so none of the row's slots are updated for
        // this item.
        if (gear == null) {
            return;
        }

        // 图标
        GearUIUtils.loadGearToImageView(dialog.getContext(), gearItem.id, imageView(0));
        // 名称
        setText(1, gear.name);
        // 数目
        setText(2, "x " + gearItem.count);
        // 介绍
        setText(3, gear.desc);

        // 是否已装备
        if (gm.isGearEquipped(gearItem.id)) {
            // Both branches reduce to setGone(4, isGearEquipped(id)).
            setGone(4, true);
        } else {
            setGone(4, false);
        }
    }

}
