/*
 * Empty TypeReference subclass that captures ResponseData<FishPriceBO> as a fastjson parse target.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.network.ResponseData;

final class FishPriceResponseTypeRef extends TypeReference<ResponseData<FishPriceBO>> {
}
