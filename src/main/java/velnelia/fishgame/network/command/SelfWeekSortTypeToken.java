/*
 * Bare TypeReference that captures ResponseData<StringJsonData>, the same type as
 * SelfWeekSortType.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class SelfWeekSortTypeToken extends TypeReference<ResponseData<StringJsonData>> {
}
