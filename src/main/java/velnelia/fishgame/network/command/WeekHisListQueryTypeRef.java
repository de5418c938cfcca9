/*
 * Carries ResponseData<List<WeekHisData>> as a generic type token for fastjson and holds the
 * WeekHisListQueryHandler passed in.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.WeekHisData;

class WeekHisListQueryTypeRef extends TypeReference<ResponseData<List<WeekHisData>>> {

    final WeekHisListQueryHandler handler;

    WeekHisListQueryTypeRef(WeekHisListQueryHandler handler) {
        this.handler = handler;
    }
}
