package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 获取服务器时间
 */
final class ServerTimeResponseTypeRef extends TypeReference<ResponseData<StringJsonData>> {
}
