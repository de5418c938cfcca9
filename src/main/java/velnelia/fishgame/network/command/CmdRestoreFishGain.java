/*
 * Asks the server under CMD_RESTORE_FISH_GAIN to restore fish gains for the current user, sending
 * only the user id from ConfigManager as JSON. postSync and post build the same body. They differ
 * only in the executor call (requestSync versus request) and the handler class; each handler
 * receives the context, the ConfigManager and the result runnable.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.UserIdData;

public class CmdRestoreFishGain {
    /**
     * Result codes for the NetCmdResultRunnable: 0 on success and -1 on a network failure.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR_NETWORK = -1;

    public static void postSync(final Context context, final NetCmdResultRunnable runnable) {
        Log.i("CmdRestoreFishGain", "CmdRestoreFishGain.postSync(): ");
        ConfigManager configManager = ConfigManager.getInstance(context);
        UserIdData data = new UserIdData();
        data.userId = configManager.getUserId();
        NetCmdExecutor.requestSync(
                context,
                NetworkManager.CMD_RESTORE_FISH_GAIN,
                JSON.toJSONString(data),
                new RestoreFishGainWithConfigHandler(context, configManager, runnable));
    }

    public static void post(final Context context, final NetCmdResultRunnable runnable) {
        Log.i("CmdRestoreFishGain", "CmdRestoreFishGain.post(): ");
        ConfigManager configManager = ConfigManager.getInstance(context);
        UserIdData data = new UserIdData();
        data.userId = configManager.getUserId();
        NetCmdExecutor.request(
                context,
                NetworkManager.CMD_RESTORE_FISH_GAIN,
                JSON.toJSONString(data),
                new RestoreFishGainHandler(context, configManager, runnable));
    }
}
