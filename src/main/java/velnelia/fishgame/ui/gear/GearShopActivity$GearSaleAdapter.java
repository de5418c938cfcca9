/*
 * Binds each gear for sale to a shop row. bindItem fetches the gear again by id from GearManager,
 * so the row shows the manager's name and price rather than the passed object's. It then adds the
 * player's owned count. setGone on slot 5 follows count > 0, and on slot 6 it follows the equipped
 * state.
 */
package velnelia.fishgame.ui.gear;

import android.app.Activity;

import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

/**
 * Sale rows. Slot indices in bindItem follow the order of getViewIds; slot 2 is listed but never
 * set here.
 */
public class GearShopActivity$GearSaleAdapter extends SingleTypeAdapter<BaseGear> {
    /**
     * Owning activity; bindItem does not read it.
     */
    final GearShopActivity shop;
    private Activity activity;

    public GearShopActivity$GearSaleAdapter(GearShopActivity shop, Activity activity) {
        super(activity, 2130903111);
        this.shop = shop;
        this.activity = activity;
    }

    @Override
    protected int[] getViewIds() {
        return new int[]{
                2131296510,
                2131296511,
                2131296512,
                2131296516,
                2131296515,
                2131296513,
                2131296674
        };
    }

    @Override
    protected void bindItem(int position, BaseGear gear) {
        GearManager gm = GearManager.getInstance(activity);
        // The parameter is replaced by the manager's copy, and an id the manager does not know
        // leaves the row's slots untouched.
        gear = gm.getGearById(gear.id);
        if (gear == null) {
            return;
        }

        // icon
        GearUIUtils.loadGearToImageView(activity, gear.id, imageView(0));
        // name
        setText(1, gear.name);
        // price
        setText(3, Integer.toString(gear.price));
        // num
        int count = gm.getMyGearCount(gear.id);
        // Example: owning 0 gives the text 0 and setGone(5, false); owning 2 gives 2 and
        // setGone(5, true).
        setText(4, Integer.toString(count));
        // no stock
        setGone(5, count > 0);
        // goto to purchase button
        setGone(6, gm.isGearEquipped(gear.id));
    }

}
