/*
 * Captures ResponseData<SystemTimestamps> as a TypeReference subclass so that fastjson keeps the
 * generic type when parsing a timestamps reply. It holds the handler passed to it.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.SystemTimestamps;

class TimestampQueryTypeReference extends TypeReference<ResponseData<SystemTimestamps>> {
    final TimestampQueryHandler handler;

    TimestampQueryTypeReference(TimestampQueryHandler hdlr) {
        handler = hdlr;
    }
}
