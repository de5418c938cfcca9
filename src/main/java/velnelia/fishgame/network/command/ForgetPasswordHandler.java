/*
 * Handles the password recovery reply. The reply carries only a code and a message, so it is
 * parsed straight into ResponseOnly with no TypeReference. Code 0 calls the no-argument
 * onQueryDone. Any other code is logged and passed to onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

/**
 * 找回密码
 */
final class ForgetPasswordHandler implements NetCmdResponseHandler {
    /**
     * Null is allowed; results are then only logged or dropped.
     */
    final CmdForgetPassword.OnQueryDoneListener listener;

    ForgetPasswordHandler(CmdForgetPassword.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseOnly rslt = JSON.parseObject(response, ResponseOnly.class);
        if (rslt.code != 0) {
            Log.i("CmdForgetPassword", String.format("Request failed: %s", rslt.message));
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
            // -1 marks a request that failed before any server code could be read.
            listener.onQueryFailed(-1);
        }
    }
}
