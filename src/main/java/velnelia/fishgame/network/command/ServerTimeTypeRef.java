/*
 * Captures ResponseData<StringJsonData> through fastjson's TypeReference and keeps the
 * ServerTimeHandler that created it.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

class ServerTimeTypeRef extends TypeReference<ResponseData<StringJsonData>> {
    final ServerTimeHandler owner;

    ServerTimeTypeRef(ServerTimeHandler owner) {
        this.owner = owner;
    }
}
