/*
 * Handles the server time reply. The time arrives as text in a StringJsonData wrapper, parsed
 * through ServerTimeTypeRef. It is converted to a Long before onQueryDone. A non-zero code is
 * logged and forwarded, and a failed conversion or a transport failure reports -1.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 获取服务器时间
 */
final class ServerTimeHandler implements NetCmdResponseHandler {
    final CmdGetServerTime.OnQueryDoneListener listener;

    ServerTimeHandler(CmdGetServerTime.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseData<StringJsonData> rslt = JSON.parseObject(response, new ServerTimeTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdGetServerTime", String.format("Request failed: %s", rslt.message));
            if (listener != null) {
                listener.onQueryFailed(rslt.code);
            }
        } else {
            try {
                // For example, "12345" parses to 12345L. A non-numeric value or a missing data
                // object throws, and the catch then reports -1.
                Long dataLong = Long.parseLong(rslt.data.data);
                if (listener != null) {
                    // If onQueryDone itself throws, the catch below also calls onQueryFailed(-1).
                    listener.onQueryDone(dataLong);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onQueryFailed(-1);
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {
        if (listener != null) {
            listener.onQueryFailed(-1);
        }
    }
}
