/*
 * Sends a phone number to the server under CMD_SEND_VCODE, wrapped as the data field of a
 * StringJsonData and serialized with fastjson. post routes the reply to a SendVCodeHandler that
 * holds the listener. postDirect sends the request through NetCmdExecutor.postDirect and returns
 * an int status.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseOnly;
import velnelia.fishgame.network.data.StringJsonData;

public class CmdSendVCode {

    public static void post(Context context, String tel, CmdSendVCode.OnQueryDoneListener listener) {
        StringJsonData data = new StringJsonData();
        data.data = tel;
        String params = JSON.toJSONString(data);
        NetCmdExecutor.request(
                context,
                NetworkManager.CMD_SEND_VCODE,
                params,
                new SendVCodeHandler(listener));
    }

    /**
     * Returns -1 when the body is null, empty or parses to null, and otherwise the server code.
     * For example, {"code":0} returns 0, while a non-zero code is logged with its message and
     * returned unchanged.
     */
    public static int postDirect(Context context, String tel) {
        StringJsonData data = new StringJsonData();
        data.data = tel;
        String params = JSON.toJSONString(data);
        String result = NetCmdExecutor.postDirect(
                context,
                NetworkManager.CMD_SEND_VCODE,
                params);
        if (TextUtils.isEmpty(result)) {
            return -1;
        }
        ResponseOnly response = JSON.parseObject(result, ResponseOnly.class);
        if (response == null) {
            Log.i("CmdSendVCode", "Request failed: response is null");
            return -1;
        } else if (response.code != 0) {
            Log.i("CmdSendVCode", String.format("Request failed: %s", response.message));
            return response.code;
        } else {
            return response.code;
        }
    }

    public interface OnQueryDoneListener {

        void onQueryDone();

        void onQueryFailed(final int code);
    }
}
