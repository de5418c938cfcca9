/*
 * Holds the generic type ResponseData<ResponseReportFishGain> in a TypeReference subclass so that
 * fastjson can parse the report reply into typed fields.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.ResponseReportFishGain;

class FishGainReportTypeReference extends TypeReference<ResponseData<ResponseReportFishGain>> {
    final FishGainReportHandler handler;

    FishGainReportTypeReference(FishGainReportHandler hdlr) {
        handler = hdlr;
    }
}
