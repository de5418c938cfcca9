package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.AllData;

/**
 * The subclass keeps ResponseData<AllData> visible to fastjson despite generic erasure.
 */
class RestoreFishGainTypeRef extends TypeReference<ResponseData<AllData>> {
    final RestoreFishGainHandler owner;

    RestoreFishGainTypeRef(RestoreFishGainHandler owner) {
        this.owner = owner;
    }
}
