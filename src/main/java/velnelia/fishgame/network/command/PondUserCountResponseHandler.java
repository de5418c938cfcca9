/*
 * Parses a pond user count reply into ResponseData<PondUserCount> through PondUserCountType and
 * logs the full parsed response. When the code is 0, it passes the PondUserCount to
 * CmdQueryPondUserCount's listener.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.PondUserCount;

final class PondUserCountResponseHandler implements NetCmdResponseHandler {
    final CmdQueryPondUserCount.OnQueryPondUserCountListener listener;

    PondUserCountResponseHandler(CmdQueryPondUserCount.OnQueryPondUserCountListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseData<PondUserCount> response = JSON.parseObject(responseString,
                new PondUserCountType(this));
        Log.i("CmdQueryPondUserCount", String
                .format("data: %s", response.toString()));
        // A non-zero code is logged with the server message and produces no listener callback. A
        // transport failure in onFailure produces no callback either.
        if (response.code != 0) {
            Log.i("CmdQueryPondUserCount", String.format("Refresh failed: %s",
                    response.message));
        } else {
            if (listener != null)
                listener.onQueryDone(response.data);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
    }
}
