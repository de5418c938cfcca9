/*
 * Carries the generic type List<GearSlot> to fastjson, so JSON arrays deserialize into typed
 * GearSlot lists.
 */
package velnelia.fishgame.manager;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import velnelia.fishgame.game.data.fishgear.GearSlot;

class GearSlotListType extends TypeReference<List<GearSlot>> {
    final GearManager gearManager;

    GearSlotListType(GearManager gearManager) {
        this.gearManager = gearManager;
    }
}
