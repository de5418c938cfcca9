/*
 * TypeReference subclass that keeps ResponseData<SortResultBO> for fastjson parsing in
 * SortResponseHandler.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.network.ResponseData;

class SortType extends TypeReference<ResponseData<SortResultBO>> {
    final SortResponseHandler owner;

    SortType(SortResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
