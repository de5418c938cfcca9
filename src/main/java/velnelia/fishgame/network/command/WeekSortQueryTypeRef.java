/*
 * Captures ResponseData<WeekDataBO> for fastjson parsing and keeps the WeekSortQueryHandler given
 * at construction.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.WeekDataBO;

class WeekSortQueryTypeRef extends TypeReference<ResponseData<WeekDataBO>> {

    final WeekSortQueryHandler handler;

    WeekSortQueryTypeRef(WeekSortQueryHandler handler) {
        this.handler = handler;
    }
}
