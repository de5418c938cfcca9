/*
 * Delivers a week's player list from the server to an optional CmdQueryWeekHisData listener. The
 * body is parsed into ResponseData holding a List of PlayerInfo. Code 0 passes the list to
 * onQueryDone, and any other code is logged with the server's message and passed to onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.apache.http.Header;

import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;

final class WeekHisDataQueryHandler implements NetCmdResponseHandler {

    final CmdQueryWeekHisData.OnQueryDoneListener listener;

    WeekHisDataQueryHandler(CmdQueryWeekHisData.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        // The type token keeps the element type, so each list entry is built as a PlayerInfo and
        // not a plain JSON object.
        ResponseData<List<PlayerInfo>> response = JSON.parseObject(resp, new WeekHisDataQueryTypeRef(this));
        if (response.code != 0) {
            Log.i("CmdQueryWeekHisData", String.format("Request failed: %s", response.message));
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
        // -1 marks a transport failure, where no server code exists.
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
