/*
 * Parses a ranking reply into ResponseData<SortResultBO> through SortType and forwards it to
 * CmdQuerySort's listener. Code 0 calls onQueryDone with the SortResultBO.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;

final class SortResponseHandler implements NetCmdResponseHandler {
    final CmdQuerySort.OnQueryDoneListener listener;

    SortResponseHandler(CmdQuerySort.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseData<SortResultBO> response = JSON.parseObject(responseString,
                new SortType(this));
        // A non-zero server code is logged and handed to onQueryFailed unchanged. A transport
        // failure in onFailure reports -1 instead, so the listener can tell the two cases apart.
        if (response.code != 0) {
            Log.i("CmdQuerySort",
                    String.format("Refresh failed: %s", response.message));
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
