/*
 * Orders MyGearItem objects by ascending id and keeps the GearManager passed to it.
 */
package velnelia.fishgame.manager;

import java.util.Comparator;

import velnelia.fishgame.game.data.fishgear.MyGearItem;

class MyGearIdComparator implements Comparator<MyGearItem> {
    final GearManager gearManager;

    MyGearIdComparator(GearManager gearManager) {
        this.gearManager = gearManager;
    }

    @Override
    public int compare(MyGearItem p1, MyGearItem p2) {
        // The difference is negative, zero or positive; e.g. ids 3 and 7 give -4, so id 3 sorts
        // first.
        return p1.id - p2.id;
    }
}
