/*
 * Delivers the weekly ranking data from the server to an optional CmdQueryWeekSort listener. The
 * body is parsed into ResponseData<WeekDataBO>. Code 0 passes the WeekDataBO to onQueryDone, and
 * any other code is logged with the server's message and forwarded to onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.WeekDataBO;

final class WeekSortQueryHandler implements NetCmdResponseHandler {

    final CmdQueryWeekSort.OnQueryDoneListener listener;

    WeekSortQueryHandler(CmdQueryWeekSort.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        // The type token keeps WeekDataBO as the generic argument, so data is built as that type.
        ResponseData<WeekDataBO> response = JSON.parseObject(resp, new WeekSortQueryTypeRef(this));
        if (response.code != 0) {
            Log.i("CmdQueryWeekSort", String.format("Request failed: %s", response.message));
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
        // -1 marks a transport failure, kept apart from server-sent codes.
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
