package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.AllData;

/**
 * Carries the generic type ResponseData<AllData> so fastjson can deserialize the nested data
 * field.
 */
class RestoreAllDataBasicTypeReference extends TypeReference<ResponseData<AllData>> {
    final RestoreAllDataBasicHandler handler;

    RestoreAllDataBasicTypeReference(RestoreAllDataBasicHandler handlr) {
        handler = handlr;
    }
}
