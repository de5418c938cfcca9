/*
 * Turns a pond query reply into a list of PondUserData for CmdQueryPondData's listener. The body
 * is parsed through PondUserListType into a ResponseList, and only code 0 reaches the listener,
 * with the list in data.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseList;
import velnelia.fishgame.network.data.PondUserData;

final class PondListResponseHandler implements NetCmdResponseHandler {
    final CmdQueryPondData.OnQueryPondListener listener;

    PondListResponseHandler(CmdQueryPondData.OnQueryPondListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseList<PondUserData> response = JSON.parseObject(responseString,
                new PondUserListType(this));
        Log.i("CmdQueryPondData", String.format("data: %s", response.toString()));
        // A non-zero code is only logged; the listener gets no callback.
        if (response.code != 0) {
            Log.i("CmdQueryPondData", String.format("Refresh failed: %s",
                    response.message));
        } else {
            if (listener != null)
                listener.onQueryDone(response.data);
        }
    }

    /**
     * A transport failure likewise leaves the listener uncalled.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
    }
}
