/*
 * Restores all player data from a server reply and marks the player as already set up. On code 0
 * it overwrites local game data, the update time, the sent flag and the user name, and pushes the
 * goods string to the gear manager. It then clears the stage manager's first-time state and sets
 * the first-day-paid flag, saving the data config a second time. The callback receives 0 on
 * success, the server code otherwise, or -1 on a failed request.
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

final class RestoreAllDataHandler implements NetCmdResponseHandler {
    final Context context;
    final ConfigManager configManager;
    final NetCmdResultRunnable callback;

    RestoreAllDataHandler(Context ctx, ConfigManager configMgr, NetCmdResultRunnable cb) {
        context = ctx;
        configManager = configMgr;
        callback = cb;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Parsing through the TypeReference subclass lets fastjson build AllData for response.data
        // rather than an untyped map.
        ResponseData<AllData> response = JSON.parseObject(responseString, new RestoreAllDataTypeReference(this));
        if (response.code == 0) {
            // 覆盖原有数据
            GameData data = new GameData();
            data.setFishNum(response.data.fishNum);
            data.setScoreNum(response.data.score);
            data.setWeightNum(response.data.weightNum);
            // The all-fish value is stored as a string in the reply and converted by
            // PubUnit.allFishFromString before it is set on GameData.
            data.setAllFishNum(PubUnit.allFishFromString(response.data.allFish));
            data.setGoodsStr(response.data.goodsStr);
            data.setWeekFishNum(response.data.weekFishNum);
            data.setWeekFishWeight(response.data.weekFishWeight);
            data.setWeekStartTime(response.data.weekStartTime);
            DataManager dataManager = DataManager.getInstance(context);
            dataManager.loadValue(data);
            dataManager.setUpdateTime(response.data.updateTime);
            dataManager.setDataSend(true);
            dataManager.saveCfg();

            //用户名
            configManager.setUserName(response.data.userName);
            configManager.saveCfg();

            GearManager.getInstance(context).setGoodsStr(response.data.goodsStr);
            // After a restore the stage manager is told this is no longer a first run.
            StageManager.getInstance(context).setFirstTime(false);

            // setFirstDayPaid is called after the first saveCfg, so a second saveCfg is needed to
            // persist it.
            dataManager.setFirstDayPaid();
            dataManager.saveCfg();

            // The callback fires only after both saves. If it is null, the restore still completes
            // silently.
            if (callback != null) {
                callback.run(0);
            }
        } else {
            Log.i("CmdRestoreFishGain", String.format("Network post FAILED. result: %d", response.code));
            if (callback != null) {
                callback.run(response.code);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.run(-1);
        }
    }
}
