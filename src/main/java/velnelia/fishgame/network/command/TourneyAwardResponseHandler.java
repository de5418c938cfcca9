/*
 * Reads a tourney award count from a reply whose StringJsonData holds the number as text, and
 * reports it to CmdQueryTourneyAward's listener. The body is parsed through TourneyAwardType into
 * ResponseData<StringJsonData>.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class TourneyAwardResponseHandler implements NetCmdResponseHandler {
    final CmdQueryTourneyAward.OnQueryDoneListener listener;

    TourneyAwardResponseHandler(CmdQueryTourneyAward.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseData<StringJsonData> response = JSON.parseObject(responseString,
                new TourneyAwardType(this));
        // A non-zero server code goes to onQueryFailed exactly as received.
        if (response.code != 0) {
            Log.i("CmdQueryTourneyAward", String.format("Request failed: %s",
                    response.message));
            if (listener != null)
                listener.onQueryFailed(response.code);
        } else {
            // Text "3" gives onQueryDone(3). Null data, non-numeric text, or an exception thrown
            // by onQueryDone itself is caught and reported as onQueryFailed(-1), the same code
            // used for transport failures.
            try {
                int awardNum = Integer.parseInt(response.data.data);
                if (listener != null)
                    listener.onQueryDone(awardNum);
            } catch (Exception e) {
                if (listener != null)
                    listener.onQueryFailed(-1);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        if (listener != null)
            listener.onQueryFailed(-1);
    }
}
