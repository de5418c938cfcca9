/*
 * Captures ResponseData<ResponseReportFishGain> as a generic type for fastjson parsing and keeps
 * the ReportFishGainRunnableHandler given at construction.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.ResponseReportFishGain;

class ReportFishGainRunnableTypeRef extends TypeReference<ResponseData<ResponseReportFishGain>> {

    final ReportFishGainRunnableHandler handler;

    ReportFishGainRunnableTypeRef(ReportFishGainRunnableHandler handler) {
        this.handler = handler;
    }
}
