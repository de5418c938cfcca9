/*
 * Passes a string payload from the server to an optional runnable together with a status. On code
 * 0 the status is 0, and on any other code it is 1. Both cases hand over the data string from the
 * reply. On a failed request the status is -1 and the raw response body is passed instead.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class StringResponseHandler implements NetCmdResponseHandler {
    final NetCmdResponseRunnable runnable;

    StringResponseHandler(NetCmdResponseRunnable r) {
        runnable = r;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The TypeReference subclass keeps StringJsonData as the generic type so that
        // response.data.data can be read.
        ResponseData<StringJsonData> response = JSON.parseObject(responseString, new StringResponseTypeReference(this));
        if (response.code == 0) {
            if (runnable != null) {
                runnable.run(0, response.data.data);
            }
        } else {
            if (runnable != null) {
                // On a nonzero code the data string is read and passed in the same way as on
                // success.
                runnable.run(1, response.data.data);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        if (runnable != null) {
            // On failure no JSON is parsed. responseString is handed over as it arrived.
            runnable.run(-1, responseString);
        }
    }
}
