/*
 * TypeReference subclass that keeps the ResponseData<StringJsonData> type argument so
 * TourneyAwardResponseHandler can parse its reply.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

class TourneyAwardType extends TypeReference<ResponseData<StringJsonData>> {
    final TourneyAwardResponseHandler owner;

    TourneyAwardType(TourneyAwardResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
