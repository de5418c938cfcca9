/*
 * TypeReference subclass that keeps the ResponseData<SelfSortData> type argument for fastjson
 * parsing in SelfSortResponseHandler.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.SelfSortData;

class SelfSortType extends TypeReference<ResponseData<SelfSortData>> {
    final SelfSortResponseHandler owner;

    SelfSortType(SelfSortResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
