/*
 * Reads the user's weekly rank from a reply whose data is a StringJsonData holding the number as
 * text. It reports the rank to CmdQuerySelfWeekSort's listener as an int, and a non-zero server
 * code goes to onQueryFailed unchanged.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class SelfWeekSortResponseHandler implements NetCmdResponseHandler {
    final CmdQuerySelfWeekSort.OnQueryDoneListener listener;

    SelfWeekSortResponseHandler(CmdQuerySelfWeekSort.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseData<StringJsonData> response = JSON.parseObject(responseString,
                new SelfWeekSortType(this));
        if (response.code != 0) {
            Log.i("CmdQuerySelfWeekSort", String.format("Request failed: %s",
                    response.message));
            if (listener != null)
                listener.onQueryFailed(response.code);
        } else {
            // A data string of "12" calls onQueryDone(12). A missing data object, or text such as
            // "n/a", throws, and the catch reports onQueryFailed(-1). An exception thrown inside
            // onQueryDone is also caught here and likewise ends in onQueryFailed(-1).
            try {
                int num = Integer.parseInt(response.data.data);
                if (listener != null)
                    listener.onQueryDone(num);
            } catch (Exception e) {
                if (listener != null)
                    listener.onQueryFailed(-1);
            }
        }
    }

    /**
     * A transport failure uses the same -1 code.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        if (listener != null)
            listener.onQueryFailed(-1);
    }
}
