/*
 * Extends fastjson's TypeReference so that the generic type ResponseData<ResponseReportFishGain>
 * is kept at runtime when a fish-gain reply is parsed.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.ResponseReportFishGain;

class FishGainPostTypeReference extends TypeReference<ResponseData<ResponseReportFishGain>> {
    final FishGainPostHandler handler;

    FishGainPostTypeReference(FishGainPostHandler hdlr) {
        handler = hdlr;
    }
}
