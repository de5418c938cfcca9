/*
 * Carries ResponseData<UserInfo> as a generic type for fastjson and holds the
 * UserFullInfoQueryHandler it was built with.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.UserInfo;

class UserFullInfoQueryTypeRef extends TypeReference<ResponseData<UserInfo>> {

    final UserFullInfoQueryHandler handler;

    UserFullInfoQueryTypeRef(UserFullInfoQueryHandler handler) {
        this.handler = handler;
    }
}
