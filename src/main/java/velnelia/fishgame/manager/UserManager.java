/*
 * Gathers user-account helpers: a lazily created singleton, restoring data from the server,
 * resetting local user state on logout, and mapping a day fish count to a level and its label. All
 * the work is done by static methods, and the instance holds no state.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.util.Log;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQueryUserFullInfo;
import velnelia.fishgame.network.command.CmdRestoreFishGain;
import velnelia.fishgame.utils.CommonUtils;

/**
 * 用户管理器
 */
public class UserManager {

    private static UserManager instance = null;

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context.getApplicationContext());
        }
        return instance;
    }

    private UserManager(Context context) {

    }

    /**
     * 恢复用户数据
     */
    public static void restoreUserData(Context context) {
        DataManager dataManager = DataManager.getInstance(context);
        ConfigManager configManager = ConfigManager.getInstance(context);
        GearManager gearManager = GearManager.getInstance(context);

        // restore user datas
        Log.i("UserManager", "UserManager.restoreUserData: ");
        // Restore runs first; on a nonzero result its listener logs out and resets gear. The
        // profile query follows, keyed by the current user id.
        CmdRestoreFishGain.postSync(context, new RestoreFishGainListener(dataManager, gearManager));

        CmdQueryUserFullInfo.postSync(context, configManager.getUserId(), new UserInfoQueryListener(configManager, dataManager));
    }

    /**
     * 清理用户数据
     */
    public static void clearUserData(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        configManager.setLogined(false);
        // On logout the user id is reset to the device id rather than left empty.
        configManager.setUserId(CommonUtils.getDeviceId(context));
        configManager.setUserName("");
        configManager.setUserSelfWords("");
        configManager.setUserEmail("");
        configManager.setUserQQ("");
        configManager.setUserCountry("");
        configManager.setUserProvince("");
        configManager.setUserRegType(-1);
        // Config is saved before the data logout and the gear reset.
        configManager.saveCfg();

        DataManager dataManager = DataManager.getInstance(context);
        dataManager.doLogout();

        GearManager gearManager = GearManager.getInstance(context);
        // Gear is reset to defaults here but not saved, unlike in RestoreFishGainListener.
        gearManager.loadMyGearDataDefault();
    }

    /**
     * 转换用户等级
     */
    public static int getUserLevel(int dayFishCount) {
        // Each threshold is an exclusive upper bound: 49 gives 1, 50 gives 2, 99999 gives 9,
        // 100000 or more gives 10, and negative counts give 1.
        if (dayFishCount < 50)
            return 1;
        if (dayFishCount < 100)
            return 2;
        if (dayFishCount < 500)
            return 3;
        if (dayFishCount < 1000)
            return 4;
        if (dayFishCount < 3000)
            return 5;
        if (dayFishCount < 8000)
            return 6;
        if (dayFishCount < 20000)
            return 7;
        if (dayFishCount < 50000)
            return 8;
        if (dayFishCount < 100000)
            return 9;
        return 10;
    }

    /**
     * 取用户等级名称
     */
    public static String getUserLevelName(Context context, int level) {
        String levelInfo;

        // Level 0 maps to the game-over label; the levels 1 to 10 that getUserLevel returns each
        // have their own rank string.
        switch (level) {
            case 0:
                levelInfo = context.getString(R.string.game_over);
                break;
            case 1:
                levelInfo = context.getString(R.string.rank_lev1);
                break;
            case 2:
                levelInfo = context.getString(R.string.rank_lev2);
                break;
            case 3:
                levelInfo = context.getString(R.string.rank_lev3);
                break;
            case 4:
                levelInfo = context.getString(R.string.rank_lev4);
                break;
            case 5:
                levelInfo = context.getString(R.string.rank_lev5);
                break;
            case 6:
                levelInfo = context.getString(R.string.rank_lev6);
                break;
            case 7:
                levelInfo = context.getString(R.string.rank_lev7);
                break;
            case 8:
                levelInfo = context.getString(R.string.rank_lev8);
                break;
            case 9:
                levelInfo = context.getString(R.string.rank_lev9);
                break;
            case 10:
                levelInfo = context.getString(R.string.rank_lev10);
                break;
            default:
                // Any value outside 0 to 10 falls back to this string.
                levelInfo = context.getString(R.string.nonet_comein);
                break;
        }
        return levelInfo;
    }
}
