/*
 * Turns the reply to a full user info query into calls on an optional CmdQueryUserFullInfo
 * listener, in the same way as UserFullInfoQueryHandler but using its own type token class. Code 0
 * passes the parsed UserInfo to onQueryDone. Any other code, after logging, goes to onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.UserInfo;

final class UserFullInfoQueryHandlerAlt implements NetCmdResponseHandler {

    final CmdQueryUserFullInfo.OnQueryDoneListener listener;

    UserFullInfoQueryHandlerAlt(CmdQueryUserFullInfo.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        // The type token keeps the generic argument, so data arrives as a UserInfo.
        ResponseData<UserInfo> response = JSON.parseObject(resp, new UserFullInfoQueryAltTypeRef(this));
        if (response.code != 0) {
            Log.i("CmdQueryUserFullInfo", String.format("Refresh failed: %s", response.message));
            if (listener != null) {
                listener.onQueryFailed(response.code);
            }
        } else {
            if (listener != null) {
                listener.onQueryDone(response.data);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (listener != null) {
            // -1 tells the listener no server code was received.
            listener.onQueryFailed(-1);
        }
    }
}
