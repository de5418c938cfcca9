/*
 * Handles the fish price reply. It parses the body into a ResponseData of FishPriceBO through
 * FishPriceTypeRef and hands the data to onQueryDone when the code is 0. A non-zero code is logged
 * with the server message and forwarded to onQueryFailed unchanged.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;

final class FishPriceHandler implements NetCmdResponseHandler {
    final CmdGetFishPrice.OnQueryDoneListener listener;

    FishPriceHandler(CmdGetFishPrice.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseData<FishPriceBO> rslt = JSON.parseObject(response, new FishPriceTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdGetFishPrice", String.format("Request failed: %s", rslt.message));
            if (listener != null) {
                listener.onQueryFailed(rslt.code);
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
            // No server code exists for a transport failure, so -1 is reported in its place.
            listener.onQueryFailed(-1);
        }
    }
}
