/*
 * Turns the server's reply to a user registration into a call on an optional CmdRegisterUser
 * listener. The body is parsed as ResponseOnly. Code 0 calls onQueryDone, and any other code, or a
 * transport failure, calls onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

final class RegisterUserResponseHandler implements NetCmdResponseHandler {

    final CmdRegisterUser.OnQueryDoneListener listener;

    RegisterUserResponseHandler(CmdRegisterUser.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        ResponseOnly response = JSON.parseObject(resp, ResponseOnly.class);
        // Any nonzero server code, for example 3, is logged with the server's message and then
        // passed unchanged to onQueryFailed.
        if (response.code != 0) {
            Log.i("CmdRegisterUser", String.format("Request failed: %s", response.message));
            if (listener != null) {
                listener.onQueryFailed(response.code);
            }
        } else {
            if (listener != null) {
                listener.onQueryDone();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // -1 stands for a failure where no server code was read at all.
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
