/*
 * Passes the generic type List<MyGearItem> to fastjson, so JSON parses into a typed list of owned
 * gear.
 */
package velnelia.fishgame.manager;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import velnelia.fishgame.game.data.fishgear.MyGearItem;

class MyGearItemListType extends TypeReference<List<MyGearItem>> {
    final GearManager gearManager;

    MyGearItemListType(GearManager gearManager) {
        this.gearManager = gearManager;
    }
}
