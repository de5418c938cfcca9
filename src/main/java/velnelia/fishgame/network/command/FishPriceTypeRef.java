/*
 * Captures ResponseData<FishPriceBO> for fastjson, like FishPriceResponseTypeRef, and also keeps
 * the FishPriceHandler that created it.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.network.ResponseData;

class FishPriceTypeRef extends TypeReference<ResponseData<FishPriceBO>> {
    final FishPriceHandler owner;

    FishPriceTypeRef(FishPriceHandler owner) {
        this.owner = owner;
    }
}
