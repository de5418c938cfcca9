/*
 * Bare TypeReference that captures ResponseData<SelfSortData>, the same type as SelfSortType,
 * without an owner.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.SelfSortData;

final class SelfSortTypeToken extends TypeReference<ResponseData<SelfSortData>> {
}
