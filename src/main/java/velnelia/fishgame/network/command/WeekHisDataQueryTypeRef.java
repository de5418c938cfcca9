/*
 * Captures ResponseData<List<PlayerInfo>> as a generic type for fastjson and keeps the
 * WeekHisDataQueryHandler given at construction.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.network.ResponseData;

class WeekHisDataQueryTypeRef extends TypeReference<ResponseData<List<PlayerInfo>>> {

    final WeekHisDataQueryHandler handler;

    WeekHisDataQueryTypeRef(WeekHisDataQueryHandler handler) {
        this.handler = handler;
    }
}
