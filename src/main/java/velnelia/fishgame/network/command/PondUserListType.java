/*
 * Subclasses fastjson's TypeReference so that the generic ResponseList<PondUserData> type survives
 * erasure when PondListResponseHandler parses a reply.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseList;
import velnelia.fishgame.network.data.PondUserData;

class PondUserListType extends TypeReference<ResponseList<PondUserData>> {
    final PondListResponseHandler owner;

    PondUserListType(PondListResponseHandler owner) {
        super();
        this.owner = owner;
    }
}
