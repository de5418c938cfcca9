/*
 * Captures ResponseList<Tourney> through fastjson's TypeReference so EnterTourneyHandler can parse
 * the list with its element type intact.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.ResponseList;

class EnterTourneyTypeRef extends TypeReference<ResponseList<Tourney>> {
    final EnterTourneyHandler owner;

    EnterTourneyTypeRef(EnterTourneyHandler owner) {
        this.owner = owner;
    }
}
