/*
 * Copies a queried user profile into the local config and data managers and then saves both; a
 * failed query changes nothing.
 */
package velnelia.fishgame.manager;

import velnelia.fishgame.network.command.CmdQueryUserFullInfo;
import velnelia.fishgame.network.data.UserInfo;

final class UserInfoQueryListener implements CmdQueryUserFullInfo.OnQueryDoneListener {
    final ConfigManager configManager;
    final DataManager dataManager;

    UserInfoQueryListener(ConfigManager configManager, DataManager dataManager) {
        this.configManager = configManager;
        this.dataManager = dataManager;
    }

    @Override
    public void onQueryDone(UserInfo userInfo) {
        // 把服务器数据更新到本地记录，包括昵称、邮箱、QQ、国家、省、最大鱼信息
        if (configManager.getUserName().isEmpty()) {
            // Only an empty local name is replaced, so a name set locally is kept, while email,
            // QQ, country and province are always overwritten.
            configManager.setUserName(userInfo.nickname);
        }
        configManager.setUserEmail(userInfo.email);
        configManager.setUserQQ(userInfo.qq);
        configManager.setUserCountry(userInfo.country);
        configManager.setUserProvince(userInfo.province);

        dataManager.setMaxFish(userInfo.maxfishWeight, userInfo.maxFishType, userInfo.maxFishTime);

        // Both saves run after all setters, so each store is written once with the full update.
        configManager.saveCfg();
        dataManager.saveCfg();
    }

    @Override
    public void onQueryFailed(int statuscode) {

    }
}
