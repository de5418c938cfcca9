/*
 * Captures ResponseData<AllData> through fastjson's TypeReference and keeps the
 * RestoreFishGainWithConfigHandler that created it.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.AllData;

/**
 * The generic superclass gives the type argument fastjson reads to build the nested AllData
 * payload.
 */
class RestoreFishGainWithConfigTypeRef extends TypeReference<ResponseData<AllData>> {
    final RestoreFishGainWithConfigHandler owner;

    RestoreFishGainWithConfigTypeRef(RestoreFishGainWithConfigHandler owner)
    {
        this.owner = owner;
    }
}
