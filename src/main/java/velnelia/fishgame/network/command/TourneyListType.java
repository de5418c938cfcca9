/*
 * TypeReference subclass that keeps ResponseList<Tourney> for fastjson parsing in
 * TourneyResponseHandler.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.ResponseList;

class TourneyListType extends TypeReference<ResponseList<Tourney>> {
    final TourneyResponseHandler owner;

    TourneyListType(TourneyResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
