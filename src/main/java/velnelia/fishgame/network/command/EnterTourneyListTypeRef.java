/*
 * Subclass of fastjson's TypeReference that captures ResponseList<Tourney>, a generic target a
 * plain Class object cannot express, for EnterTourneyListHandler's parse.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.ResponseList;

class EnterTourneyListTypeRef extends TypeReference<ResponseList<Tourney>> {
    final EnterTourneyListHandler owner;

    EnterTourneyListTypeRef(EnterTourneyListHandler owner) {
        this.owner = owner;
    }
}
