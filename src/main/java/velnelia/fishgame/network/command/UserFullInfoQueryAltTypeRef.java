/*
 * Captures ResponseData<UserInfo> as a generic type for fastjson parsing and keeps the
 * UserFullInfoQueryHandlerAlt given at construction.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.UserInfo;

class UserFullInfoQueryAltTypeRef extends TypeReference<ResponseData<UserInfo>> {

    final UserFullInfoQueryHandlerAlt handler;

    UserFullInfoQueryAltTypeRef(UserFullInfoQueryHandlerAlt handler) {
        this.handler = handler;
    }
}
