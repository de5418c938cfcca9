/*
 * Handles the reply for a tourney's player count. The count arrives as text inside a
 * StringJsonData wrapper, parsed through PlayerNumTypeRef. It is converted to an int before
 * onQueryDone. Non-zero codes are logged and forwarded, and transport failures report -1.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 当前的锦标赛总参加人数
 */
final class PlayerNumHandler implements NetCmdResponseHandler {
    final CmdGetPlayerNumByTourney.OnQueryDoneListener listener;

    PlayerNumHandler(CmdGetPlayerNumByTourney.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseData<StringJsonData> rslt = JSON.parseObject(response, new PlayerNumTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdGetPlayerNumByTn", String.format("Request failed: %s", rslt.message));
            if (listener != null) {
                listener.onQueryFailed(rslt.code);
            }
        } else {
            try {
                if (listener != null) {
                    // For example, "42" becomes 42. A non-numeric string or a missing data object
                    // throws and lands in the catch, which reports -1. An exception thrown by the
                    // listener's own onQueryDone is caught in the same way and followed by
                    // onQueryFailed(-1).
                    listener.onQueryDone(Integer.parseInt(rslt.data.data));
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onQueryFailed(-1);
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
