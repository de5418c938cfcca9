/*
 * Empty TypeReference subclass that captures ResponseData<StringJsonData> as a fastjson parse
 * target.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class PlayerNumResponseTypeRef extends TypeReference<ResponseData<StringJsonData>> {
}
