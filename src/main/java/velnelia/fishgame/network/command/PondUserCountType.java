/*
 * Subclasses fastjson's TypeReference so that the generic ResponseData<PondUserCount> type
 * survives erasure when PondUserCountResponseHandler parses a reply.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.PondUserCount;

class PondUserCountType extends TypeReference<ResponseData<PondUserCount>> {
    final PondUserCountResponseHandler owner;

    PondUserCountType(PondUserCountResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
