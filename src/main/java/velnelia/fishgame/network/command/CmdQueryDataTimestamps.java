/*
 * Starts a data sync by posting the stored user id under the timestamp-query command, with
 * TimestampQueryHandler getting the config and context. The three refresh methods each GET one
 * data file (stage, pond or gear) through the shared client, each into its own handler.
 * restoreFishGain posts CmdRestoreFishGain with a null listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.UserIdData;

/**
 * 同步时间戳，按需下载游戏数据文件
 */
public class CmdQueryDataTimestamps {

    public static void post(Context context) {
        Log.i("CmdQueryDataTimestamps", "CmdQueryDataTimestamps.post(): ");
        ConfigManager config = ConfigManager.getInstance(context);
        UserIdData data = new UserIdData();
        // The user id is read from ConfigManager at each call, so a changed id is picked up by the
        // next sync.
        data.userId = config.getUserId();
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_TIMESTAMP,
                JSON.toJSONString(data),
                new TimestampQueryHandler(config, context));
    }

    public static void restoreFishGain(Context context) {
        CmdRestoreFishGain.post(context, null);
    }

    public static void refreshFishStage(Context context) {
        NetworkManager.client.get(NetworkManager.urlFileFishGate(), new StageDataResponseHandler(context));
    }

    public static void refreshFishPond(Context context) {
        NetworkManager.client.get(NetworkManager.urlFileFishPond(), new PondDataHandler(context));
    }

    public static void refreshFishGear(Context context) {
        NetworkManager.client.get(NetworkManager.urlFileFishGear(), new GearDataResponseHandler(context));
    }
}
