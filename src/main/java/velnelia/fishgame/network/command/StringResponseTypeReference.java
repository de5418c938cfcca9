/*
 * Extends fastjson's TypeReference to keep ResponseData<StringJsonData> at runtime, so a string
 * reply is parsed into typed fields.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

class StringResponseTypeReference extends TypeReference<ResponseData<StringJsonData>> {
    final StringResponseHandler handler;

    StringResponseTypeReference(StringResponseHandler hdlr) {
        handler = hdlr;
    }
}
