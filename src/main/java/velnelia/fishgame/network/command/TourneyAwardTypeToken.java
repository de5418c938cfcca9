/*
 * Bare TypeReference that captures ResponseData<StringJsonData>, the same type as
 * TourneyAwardType.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class TourneyAwardTypeToken extends TypeReference<ResponseData<StringJsonData>> {
}
