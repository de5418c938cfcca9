/*
 * Generic type token for fastjson parsing of ResponseData<WeekDataBO>. It adds no fields or
 * methods.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.WeekDataBO;

final class WeekDataBOTypeRef extends TypeReference<ResponseData<WeekDataBO>> {

}
