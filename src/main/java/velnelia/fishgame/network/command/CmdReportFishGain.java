/*
 * Uploads a snapshot of the player's progress under CMD_REPORT_FISH_GAIN. buildAllData collects
 * totals, weekly figures, the fish collection, gear and the app version from the config, data and
 * gear managers into one AllData. postSync and post both use it and differ only in executor entry
 * point and handler. The handler for postSync gets the data and gear managers. The handler for
 * post gets the data manager and an optional NetCmdResultRunnable.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.AllData;
import velnelia.fishgame.utils.PackageUtils;

/**
 * 报告钓鱼收益
 */
public class CmdReportFishGain {

    /**
     * Each call rebuilds the snapshot from the managers' current values, so the upload reflects
     * their state at this moment.
     */
    public static void postSync(Context context) {
        Log.i("CmdReportFishGain", "CmdReportFishGain.post(): ");
        ConfigManager config = ConfigManager.getInstance(context);
        DataManager dataMgr = DataManager.getInstance(context);
        GearManager gearMgr = GearManager.getInstance(context);

        AllData allData = buildAllData(context, config, dataMgr, gearMgr);
        String jsonStr = JSON.toJSONString(allData);
        NetCmdExecutor.requestSync(context,
                NetworkManager.CMD_REPORT_FISH_GAIN,
                jsonStr,
                new ReportFishGainHandler(dataMgr, gearMgr, context));
    }

    /**
     * Reads only; nothing is written back to the managers here.
     */
    private static AllData buildAllData(Context context, ConfigManager config, DataManager dataMgr, GearManager gearMgr) {
        AllData allData = new AllData();
        allData.version = PackageUtils.getVersionName(context);
        allData.userId = config.getUserId();
        allData.userName = config.getUserName();
        allData.fishNum = dataMgr.getFishNum();
        allData.weightNum = dataMgr.getWeightNum();
        allData.score = dataMgr.getAllScore();

        // The weekly start time, count and weight are sent together, so the server can tell which
        // week the counts belong to.
        allData.weekStartTime = dataMgr.getWeekStartTime();
        allData.weekFishNum = dataMgr.getWeekFishNum();
        allData.weekFishWeight = dataMgr.getWeekFishWeight();

        // The fish collection is flattened to one string by PubUnit.allFishToString, and gear goes
        // as the string from getGoodsStr.
        allData.allFish = PubUnit.allFishToString(dataMgr.getAllFish());
        allData.goodsStr = gearMgr.getGoodsStr();
        allData.updateTime = dataMgr.getUpdateTime();
        // An updateTime of 0 is replaced by the current clock, so the server never receives a zero
        // timestamp from this path.
        if (0 == allData.updateTime) {
            allData.updateTime = System.currentTimeMillis();
        }
        return allData;
    }

    /**
     * Shortcut that reports with no result callback, passing null as the runnable to the handler.
     */
    public static void post(Context context) {
        post(context, null);
    }

    /**
     * The runnable may be null, as the one-argument overload shows. Whatever
     * ReportFishGainRunnableHandler does with it must allow for that.
     */
    public static void post(Context context, NetCmdResultRunnable resultRunnable) {
        Log.i("CmdReportFishGain", "CmdReportFishGain.post(): ");
        ConfigManager config = ConfigManager.getInstance(context);
        DataManager dataMgr = DataManager.getInstance(context);
        GearManager gearMgr = GearManager.getInstance(context);

        AllData allData = buildAllData(context, config, dataMgr, gearMgr);
        String jsonStr = JSON.toJSONString(allData);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_FISH_GAIN,
                jsonStr,
                new ReportFishGainRunnableHandler(dataMgr, resultRunnable, context));
    }
}
