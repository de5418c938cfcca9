/*
 * Parses a tourney list reply into ResponseList<Tourney> through TourneyListType and gives the
 * list to CmdQueryTourney's listener. onQueryDone is the only listener callback this handler uses.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseList;

final class TourneyResponseHandler implements NetCmdResponseHandler {
    final CmdQueryTourney.OnQueryTourneyListener listener;

    TourneyResponseHandler(CmdQueryTourney.OnQueryTourneyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseList<Tourney> response = JSON.parseObject(responseString, new TourneyListType(this));
        // A non-zero code is only logged, and the listener hears nothing.
        if (response.code != 0) {
            Log.i("CmdQueryTourney", String.format("Refresh failed: %s", response.message));
        } else {
            if (listener != null)
                listener.onQueryDone(response.data);
        }
    }

    /**
     * A transport failure calls onQueryDone(null), so the listener must treat null as meaning no
     * data.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        if (listener != null)
            listener.onQueryDone(null);
    }
}
