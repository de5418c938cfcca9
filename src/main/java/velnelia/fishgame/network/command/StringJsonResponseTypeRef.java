/*
 * Captures ResponseData<StringJsonData> as a generic type for fastjson and holds the
 * StringJsonResponseHandler passed in.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

class StringJsonResponseTypeRef extends TypeReference<ResponseData<StringJsonData>> {

    final StringJsonResponseHandler handler;

    StringJsonResponseTypeRef(StringJsonResponseHandler handler) {
        this.handler = handler;
    }
}
