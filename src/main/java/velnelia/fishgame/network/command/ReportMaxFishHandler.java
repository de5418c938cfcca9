/*
 * Turns the server's reply to a max fish report into a call on an optional CmdReportMaxFish
 * listener. The body is parsed as ResponseOnly. Code 0 calls onQueryDone, and any other code, or a
 * transport failure, calls onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

final class ReportMaxFishHandler implements NetCmdResponseHandler {

    final CmdReportMaxFish.OnQueryDoneListener listener;

    ReportMaxFishHandler(CmdReportMaxFish.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        ResponseOnly response = JSON.parseObject(resp, ResponseOnly.class);
        // A nonzero code such as 5 is logged with the server's message and then passed as is to
        // onQueryFailed.
        if (response.code != 0) {
            Log.i("CmdReportMaxFish", String.format("Request failed: %s", response.message));
            if (listener != null) {
                listener.onQueryFailed(response.code);
            }
        } else {
            if (listener != null) {
                listener.onQueryDone();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // -1 marks a failure where no server reply was parsed.
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
