/*
 * Asks the server to create a tourney. The reply, whose data is the invite code, goes to the
 * runnable through ResponseOnlyRunnableHandler.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;

/**
 * 创建比赛，返回的data为邀请码
 */
public class CmdCreateTourney {

    public static void post(Context context, Tourney tourney, NetCmdResponseRunnable runnable) {
        // The whole Tourney object is serialized by fastjson as the request body.
        NetCmdExecutor.request(context, NetworkManager.CMD_CREATE_TOURNEY, JSON.toJSONString(tourney), new ResponseOnlyRunnableHandler(runnable));
    }
}
