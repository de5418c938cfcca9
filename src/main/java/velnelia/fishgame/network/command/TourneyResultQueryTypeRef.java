/*
 * Captures ResponseList<TourneyResult> for fastjson so the list elements are built as
 * TourneyResult, and holds the TourneyResultQueryHandler.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.ResponseList;

class TourneyResultQueryTypeRef extends TypeReference<ResponseList<TourneyResult>> {

    final TourneyResultQueryHandler handler;

    TourneyResultQueryTypeRef(TourneyResultQueryHandler handler) {
        this.handler = handler;
    }
}
