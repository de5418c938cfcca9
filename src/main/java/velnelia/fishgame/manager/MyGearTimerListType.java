/*
 * Passes the generic type List<MyGearTimer> to fastjson, so a JSON array parses into typed gear
 * timer entries.
 */
package velnelia.fishgame.manager;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import velnelia.fishgame.game.data.fishgear.MyGearTimer;

class MyGearTimerListType extends TypeReference<List<MyGearTimer>> {
    final GearManager gearManager;

    MyGearTimerListType(GearManager gearManager) {
        this.gearManager = gearManager;
    }
}
