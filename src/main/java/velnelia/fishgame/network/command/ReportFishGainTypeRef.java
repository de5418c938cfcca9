/*
 * Carries the generic type ResponseData<ResponseReportFishGain> so fastjson can parse the nested
 * data, and holds the ReportFishGainHandler it was created with.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.ResponseReportFishGain;

class ReportFishGainTypeRef extends TypeReference<ResponseData<ResponseReportFishGain>> {

    final ReportFishGainHandler handler;

    ReportFishGainTypeRef(ReportFishGainHandler handler) {
        this.handler = handler;
    }
}
