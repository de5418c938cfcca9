/*
 * Handles the reply to a verification code request. It is parsed into ResponseOnly because only
 * the code and message are read. Code 0 calls onQueryDone. A non-zero code is logged and passed to
 * onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

/**
 * 发送验证码
 */
final class SendVCodeHandler implements NetCmdResponseHandler {
    /**
     * May be null; the handler then only logs.
     */
    final CmdSendVCode.OnQueryDoneListener listener;

    SendVCodeHandler(CmdSendVCode.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseOnly rslt = JSON.parseObject(response, ResponseOnly.class);
        if (rslt.code != 0) {
            Log.i("CmdSendVCode", String.format("Request failed: %s", rslt.message));
            if (listener != null) {
                listener.onQueryFailed(rslt.code);
            }
        } else {
            if (listener != null) {
                listener.onQueryDone();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {
        if (listener != null) {
            // -1 reports a transport failure, where no server code exists.
            listener.onQueryFailed(-1);
        }
    }
}
