/*
 * Parses a self-ranking reply into ResponseData<SelfSortData> through SelfSortType and reports it
 * to CmdQuerySelfSort's listener. Code 0 calls onQueryDone with the data, and a non-zero code is
 * logged and passed to onQueryFailed. A transport failure gives onQueryFailed(-1), so -1 marks a
 * failure that carries no server code.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.SelfSortData;

final class SelfSortResponseHandler implements NetCmdResponseHandler {
    final CmdQuerySelfSort.OnQueryDoneListener listener;

    SelfSortResponseHandler(CmdQuerySelfSort.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseData<SelfSortData> response = JSON.parseObject(responseString,
                new SelfSortType(this));
        if (response.code != 0) {
            Log.i("CmdQuerySelfSort", String.format("Request failed: %s",
                    response.message));
            if (listener != null)
                listener.onQueryFailed(response.code);
        } else {
            if (listener != null)
                listener.onQueryDone(response.data);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        if (listener != null)
            listener.onQueryFailed(-1);
    }
}
