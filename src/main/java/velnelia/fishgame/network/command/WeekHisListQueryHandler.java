/*
 * Delivers the list of past weeks from the server to an optional CmdQueryWeekHisList listener. The
 * body is parsed into ResponseData holding a List of WeekHisData. Code 0 passes the list to
 * onQueryDone, and any other code is logged with the server's message and handed to onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.WeekHisData;

final class WeekHisListQueryHandler implements NetCmdResponseHandler {

    final CmdQueryWeekHisList.OnQueryDoneListener listener;

    WeekHisListQueryHandler(CmdQueryWeekHisList.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        // The type token keeps the nested element type, so each entry arrives as a WeekHisData
        // instance.
        ResponseData<List<WeekHisData>> response = JSON.parseObject(resp, new WeekHisListQueryTypeRef(this));
        if (response.code != 0) {
            Log.i("CmdQueryWeekHisList", String.format("Request failed: %s", response.message));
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
        // -1 is passed when the request failed before a server code could be read.
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
