/*
 * Delivers the tourney result list from the server to an optional CmdQueryTourneyResult listener.
 * Code 0 passes the parsed list to onQueryDone. A nonzero code is only logged, and a transport
 * failure calls onQueryDone with null.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseList;

final class TourneyResultQueryHandler implements NetCmdResponseHandler {

    final CmdQueryTourneyResult.OnQueryDoneListener listener;

    TourneyResultQueryHandler(CmdQueryTourneyResult.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        ResponseList<TourneyResult> response = JSON.parseObject(resp, new TourneyResultQueryTypeRef(this));
        // Because this branch only logs, the listener sees three outcomes: a list for success,
        // null for a transport failure, and no call at all for a server error code.
        if (response.code != 0) {
            Log.i("CmdQueryTourneyResult", String.format("Refresh failed: %s", response.message));
        } else {
            if (listener != null) {
                listener.onQueryDone(response.data);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (listener != null) {
            // null here is the only way the listener learns that the request did not complete.
            listener.onQueryDone(null);
        }
    }
}
