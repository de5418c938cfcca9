/*
 * Manages the local player account: clearing it on logout, restoring it from the game data and
 * user info held by SortManager, and mapping a score to a level from 1 to 10 and its display name.
 * The work is done in static methods that call ConfigManager, DataManager, GoodsManager and
 * SortManager; none of them uses the singleton. clearUserData resets and saves the config before
 * resetting the other managers, while restoreUserData overwrites them with server values.
 */
package velnelia.fishgame.data;

import android.content.Context;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import velnelia.fishgame.game.data.GameData;
import velnelia.fishgame.game.data.UserFullInfo;
import velnelia.fishgame.ui.SortManager;
import velnelia.fishgame.utils.CommonUtils;

public class UserManager {
    /**
     * Created lazily on the first getInstance call with no synchronization; the constructor keeps
     * nothing from the context.
     */
    private static UserManager instance = null;

    private UserManager(Context cxt) {
    }

    public static UserManager getInstance(Context cxt) {
        if(instance == null) {
            instance = new UserManager(cxt.getApplicationContext());
        }
        return instance;
    }

    public static void clearUserData(Context cxt) {
        ConfigManager configManager = ConfigManager.getInstance(cxt);
        configManager.setLogined(false);
        // After logout the user id falls back to the device id, so later lookups keyed on the user
        // id use the device.
        configManager.setUserId(CommonUtils.getDeviceId(cxt));
        configManager.setUserName("");
        configManager.setUserSelfWords("");
        configManager.setUserEmail("");
        configManager.setUserQQ("");
        configManager.setUserCountry("");
        configManager.setUserProvince("");
        configManager.setUserRegType(-1);
        configManager.saveCfg();

        // The config is saved before score data, goods and SortManager are reset.
        DataManager.getInstance(cxt).doLogout();
        GoodsManager.getInstance(cxt).loadDefaultValue();
        SortManager.getInstance(cxt).init(cxt);
    }

    public static void restoreUserData(Context cxt) throws IOException, XmlPullParserException {
        DataManager dataManager = DataManager.getInstance(cxt);
        ConfigManager configManager = ConfigManager.getInstance(cxt);
        GoodsManager goodsManager = GoodsManager.getInstance(cxt);
        GameData srvData = SortManager.getInstance(cxt).getGameData();
        // With server data, scores are loaded and saved and the goods string is taken from it;
        // without it, score data is logged out and goods go back to defaults and are saved.
        if (srvData != null) {      // 游戏数据可能不存在，需要重置
            dataManager.loadValue(srvData);
            dataManager.saveCfg();
            goodsManager.setGoodsStr(srvData.getGoodsStr());
        } else {
            dataManager.doLogout();
            goodsManager.loadDefaultValue();
            goodsManager.saveGoods();
        }

        // 用户信息
        String userId = configManager.getUserId();
        // The user id read from the config picks whose info is fetched; its nickname, email, QQ,
        // country and province are copied into the config.
        UserFullInfo userFullInfo = SortManager.getInstance(cxt).getUserInfo(userId, true);
        configManager.setUserName(userFullInfo.baseInfo.nickname);
        configManager.setUserEmail(userFullInfo.baseInfo.email);
        configManager.setUserQQ(userFullInfo.baseInfo.qq);
        configManager.setUserCountry(userFullInfo.baseInfo.country);
        configManager.setUserProvince(userFullInfo.baseInfo.province);
        // The player's largest fish record is replaced by the server's weight, type and creation
        // time.
        dataManager.setMaxFish(userFullInfo.maxFish.getFishWeight(),
                userFullInfo.maxFish.getFishType(),
                userFullInfo.maxFish.getCreateTime());
    }

    // ------ 用户等级 -------

    /**
     * 根据积分得到玩家等级，共10级
     */
    public static int getUserLevel(int score) {
        // Each threshold is an exclusive upper bound: 49 gives 1, 50 gives 2, 99,999 gives 9 and
        // 100,000 or more gives 10; negative scores give 1.
        if (score < 50) {
            return 1;
        } else if (score < 100) {
            return 2;
        } else if (score < 500) {
            return 3;
        } else if (score < 1000) {
            return 4;
        } else if (score < 3000) {
            return 5;
        } else if (score < 8000) {
            return 6;
        } else if (score < 20000) {
            return 7;
        } else if (score < 50000) {
            return 8;
        } else if (score < 100000) {
            return 9;
        } else {
            return 10;
        }
    }
    public static String getUserLevelName(Context cxt, int level) {
        String name;
        // Levels 1 to 10 each have their own string resource; any other value, such as 0 or 11,
        // falls to the default resource.
        switch (level) {
            case 1:
                name = cxt.getString(2131166050);
                break;
            case 2:
                name = cxt.getString(2131166051);
                break;
            case 3:
                name = cxt.getString(2131166052);
                break;
            case 4:
                name = cxt.getString(2131166053);
                break;
            case 5:
                name = cxt.getString(2131166054);
                break;
            case 6:
                name = cxt.getString(2131166055);
                break;
            case 7:
                name = cxt.getString(2131166056);
                break;
            case 8:
                name = cxt.getString(2131166057);
                break;
            case 9:
                name = cxt.getString(2131166058);
                break;
            case 10:
                name = cxt.getString(2131166059);
                break;
            default:
                name = cxt.getString(2131166060);
                break;
        }
        return name;
    }
}
