/*
 * Restores saved game progress from the server reply into local storage. On code 0, the AllData
 * payload is copied into a new GameData and loaded into the DataManager singleton. The user name
 * then goes through the injected ConfigManager, and the goods string goes to GearManager. Only
 * after all of that does the runnable receive 0.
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
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.AllData;

/**
 * 恢复账号
 */
final class RestoreFishGainHandler implements NetCmdResponseHandler {
    final Context context;
    final ConfigManager configManager;
    /**
     * Receives 0 on success, the server code on rejection, or -1 on transport failure; may be
     * null.
     */
    final NetCmdResultRunnable runnable;

    RestoreFishGainHandler(Context context, ConfigManager configManager, NetCmdResultRunnable runnable) {
        this.context = context;
        this.configManager = configManager;
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseData<AllData> rslt = JSON.parseObject(response, new RestoreFishGainTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdRestoreFishGain", String.format("Network post FAILED. result: %d", rslt.code));
            // A rejected restore leaves local data untouched and passes the server code on
            // unchanged.
            if (runnable != null) runnable.run(rslt.code);
        } else {
            // 设置最新账号信息
            GameData gameData = new GameData();
            gameData.setFishNum(rslt.data.fishNum);
            gameData.setScoreNum(rslt.data.score);
            gameData.setWeightNum(rslt.data.weightNum);
            // allFish arrives as one string and is converted by PubUnit.allFishFromString before
            // it is stored.
            gameData.setAllFishNum(PubUnit.allFishFromString(rslt.data.allFish));
            gameData.setGoodsStr(rslt.data.goodsStr);
            gameData.setWeekFishNum(rslt.data.weekFishNum);
            gameData.setWeekFishWeight(rslt.data.weekFishWeight);
            gameData.setWeekStartTime(rslt.data.weekStartTime);
            // 持久化数据
            DataManager dataManager = DataManager.getInstance(context);
            dataManager.loadValue(gameData);
            // The update time comes from the reply, and the sent flag is set to true before
            // saveCfg.
            dataManager.setUpdateTime(rslt.data.updateTime);
            dataManager.setDataSend(true);
            dataManager.saveCfg();

            configManager.setUserName(rslt.data.userName);
            configManager.saveCfg();

            // GearManager receives the same goods string that was put into GameData.
            GearManager.getInstance(context).setGoodsStr(rslt.data.goodsStr);

            // Success is reported only after both managers have saved.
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
