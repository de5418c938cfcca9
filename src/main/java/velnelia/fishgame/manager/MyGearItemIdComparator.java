/*
 * Orders MyGearItem objects by ascending id. For example, ids 3 and 7 give 3 - 7 = -4, so 3 sorts
 * first.
 */
package velnelia.fishgame.manager;

import java.util.Comparator;

import velnelia.fishgame.game.data.fishgear.MyGearItem;

class MyGearItemIdComparator implements Comparator<MyGearItem> {
    final GearManager gearManager;
    MyGearItemIdComparator(GearManager gearManager) {
        this.gearManager = gearManager;
    }

    @Override
    public int compare(MyGearItem lhs, MyGearItem rhs) {
        return lhs.id - rhs.id;
    }
}
