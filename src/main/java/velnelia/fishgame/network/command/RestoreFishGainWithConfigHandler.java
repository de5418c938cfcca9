/*
 * Restores game progress from the server reply in the same way as RestoreFishGainHandler, then
 * also updates setup state. On code 0, the AllData fields fill a new GameData, which is loaded
 * into DataManager and saved. The user name is saved through ConfigManager, and the goods string
 * goes to GearManager. StageManager's first-time flag is then cleared and the first-day-paid flag
 * is set before the runnable gets 0.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.game.data.GameData;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.AllData;

/**
 * 恢复账号
 */
final class RestoreFishGainWithConfigHandler implements NetCmdResponseHandler {
    final Context context;
    final ConfigManager configManager;
    /**
     * Receives 0, the server code, or -1 for a transport failure; may be null.
     */
    final NetCmdResultRunnable runnable;

    RestoreFishGainWithConfigHandler(Context context
            , ConfigManager configManager, NetCmdResultRunnable runnable) {
        this.context = context;
        this.configManager = configManager;
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseData<AllData> rslt = JSON.parseObject(response, new RestoreFishGainWithConfigTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdRestoreFishGain", String.format("Network post FAILED. result: %d", rslt.code));
            // On rejection none of the managers is changed.
            if (runnable != null) runnable.run(rslt.code);
        } else {
            // 设置最新账号信息
            GameData gameData = new GameData();
            gameData.setFishNum(rslt.data.fishNum);
            gameData.setScoreNum(rslt.data.score);
            gameData.setWeightNum(rslt.data.weightNum);
            // The allFish string is converted by PubUnit.allFishFromString before storage.
            gameData.setAllFishNum(PubUnit.allFishFromString(rslt.data.allFish));
            gameData.setGoodsStr(rslt.data.goodsStr);
            gameData.setWeekFishNum(rslt.data.weekFishNum);
            gameData.setWeekFishWeight(rslt.data.weekFishWeight);
            gameData.setWeekStartTime(rslt.data.weekStartTime);
            // 持久化数据
            DataManager dataManager = DataManager.getInstance(context);
            dataManager.loadValue(gameData);
            dataManager.setUpdateTime(rslt.data.updateTime);
            dataManager.setDataSend(true);
            dataManager.saveCfg();

            configManager.setUserName(rslt.data.userName);
            configManager.saveCfg();

            GearManager.getInstance(context).setGoodsStr(rslt.data.goodsStr);
            // These steps run only on this restore path. They turn off StageManager's first-time
            // flag and record the first-day payment in DataManager.
            StageManager.getInstance(context).setFirstTime(false);
            dataManager.setFirstDayPaid();
            // The earlier saveCfg call ran before setFirstDayPaid, so this second call is the one
            // that covers that change.
            dataManager.saveCfg();

            // The runnable is called last, after every manager update above.
            if (runnable != null) runnable.run(0);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {
        if (runnable != null) {
            runnable.run(-1);
        }
    }
}
