/*
 * Sends text to the server for a dirty-word check, and the reply goes to the given runnable.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 检查非法字
 */
public class CmdCheckDirtyWords {

    public static void post(Context context, String words, NetCmdResponseRunnable runnable) {
        StringJsonData data = new StringJsonData();
        // The text travels in the data field, so fastjson writes the body as {"data":"<words>"}.
        data.data = words;
        NetCmdExecutor.request(context, NetworkManager.CMD_CHECK_DIRTYWORDS, JSON.toJSONString(data), new RunnableResponseHandler(runnable));
    }
}
