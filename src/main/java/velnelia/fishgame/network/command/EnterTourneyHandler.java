/*
 * Turns the tourney query reply into a single onQueryDone call. The body is parsed into a
 * ResponseList of Tourney through EnterTourneyTypeRef, and the list is passed on only when the
 * code is 0. A transport failure reports the same null as a non-zero code, so the listener cannot
 * tell a rejected request from one that never got a reply.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseList;

/**
 * Passes the parsed tourney list to the listener; a non-zero response code is logged and reported as null.
 */
final class EnterTourneyHandler implements NetCmdResponseHandler {
    /**
     * May be null; each callback checks it before calling.
     */
    final CmdEnterTourney.OnQueryTourneyListener listener;

    EnterTourneyHandler(CmdEnterTourney.OnQueryTourneyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseList<Tourney> rslt = JSON.parseObject(response, new EnterTourneyTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdEnterTourney", String.format("Refresh failed: %s", rslt.message));
            if (listener != null) {
                listener.onQueryDone(null);
            }
        } else {
            if (listener != null) {
                listener.onQueryDone(rslt.data);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {
        if (listener != null) {
            listener.onQueryDone(null);
        }
    }
}
