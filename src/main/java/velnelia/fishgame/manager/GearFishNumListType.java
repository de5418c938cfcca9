/*
 * Captures the generic type List<GearFishNum> for fastjson, so a JSON array can be parsed into a
 * typed list of gear fish counts.
 */
package velnelia.fishgame.manager;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import velnelia.fishgame.game.data.fishgear.GearFishNum;

class GearFishNumListType extends TypeReference<List<GearFishNum>> {
    final GearManager gearManager;

    GearFishNumListType(GearManager gearManager) {
        this.gearManager = gearManager;
    }
}
