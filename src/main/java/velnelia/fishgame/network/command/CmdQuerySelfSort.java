/*
 * Posts the stored user id as JSON under the self-ranking command; SelfSortResponseHandler hands
 * the listener either the ranking or an error code.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.SelfSortData;
import velnelia.fishgame.network.request.UserIdData;

/**
 * 查询个人排名
 */
public class CmdQuerySelfSort {

    public static void post(Context context, OnQueryDoneListener listener) {
        UserIdData data = new UserIdData();
        // The caller supplies no id; it is taken from ConfigManager at call time.
        data.userId = ConfigManager.getInstance(context).getUserId();
        NetCmdExecutor.request(context, NetworkManager.CMD_QUERY_SELF_SORT, JSON.toJSONString(data), new SelfSortResponseHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 selfSort 个人排名
        void onQueryDone(SelfSortData selfSort);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
