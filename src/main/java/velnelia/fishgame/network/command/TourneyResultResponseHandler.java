/*
 * Handles the tourney player results reply for CmdQueryTourneyPlayer's listener, parsing the body
 * through TourneyResultListTypeRef into a ResponseList.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseList;

final class TourneyResultResponseHandler implements NetCmdResponseHandler {
    final CmdQueryTourneyPlayer.OnQueryDoneListener listener;

    TourneyResultResponseHandler(CmdQueryTourneyPlayer.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseList response = JSON.parseObject(responseString,
                new TourneyResultListTypeRef(this));
        // A non-zero code is logged and passed to onQueryFailed; code 0 passes the data list to
        // onQueryDone.
        if (response.code != 0) {
            Log.i("CmdQueryTourneyResult",
                    String.format("Refresh failed: %s", response.message));
            if (listener != null)
                listener.onQueryFailed(response.code);
        } else {
            if (listener != null)
                listener.onQueryDone(response.data);
        }
    }

    /**
     * A transport failure does not use onQueryFailed but calls onQueryDone(null), so callers see
     * null rather than an error code.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        if (listener != null)
            listener.onQueryDone(null);
    }
}
