/*
 * TypeReference subclass that keeps the ResponseData<StringJsonData> type argument so
 * SelfWeekSortResponseHandler can parse its reply.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

class SelfWeekSortType extends TypeReference<ResponseData<StringJsonData>> {
    final SelfWeekSortResponseHandler owner;

    SelfWeekSortType(SelfWeekSortResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
