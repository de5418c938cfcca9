/*
 * Subclass that captures the generic type ResponseData<SystemTimestamps>, so fastjson can
 * deserialize the timestamp reply into it.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.SystemTimestamps;

class TimestampsTypeReference extends TypeReference<ResponseData<SystemTimestamps>> {

    final TimestampQueryHandler handler;

    TimestampsTypeReference(TimestampQueryHandler handler) {
        super();
        this.handler = handler;
    }
}
