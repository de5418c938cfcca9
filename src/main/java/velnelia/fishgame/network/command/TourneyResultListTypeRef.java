/*
 * Carries ResponseList<TourneyResult> as a generic type token for fastjson and keeps the
 * TourneyResultResponseHandler given at construction.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.ResponseList;

class TourneyResultListTypeRef extends TypeReference<ResponseList<TourneyResult>> {

    final TourneyResultResponseHandler handler;

    TourneyResultListTypeRef(TourneyResultResponseHandler handler) {
        this.handler = handler;
    }
}
