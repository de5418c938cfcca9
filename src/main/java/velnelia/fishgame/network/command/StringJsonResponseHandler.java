/*
 * Parses the reply as a ResponseData wrapping a StringJsonData and gives its inner data string to
 * an optional NetCmdResponseRunnable. The string is tagged 0 for server code 0, 1 for any other
 * code, and -1 for a transport failure.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

final class StringJsonResponseHandler implements NetCmdResponseHandler {

    final NetCmdResponseRunnable runnable;

    StringJsonResponseHandler(NetCmdResponseRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        ResponseData<StringJsonData> response = JSON.parseObject(resp, new StringJsonResponseTypeRef(this));
        if (response.code == 0) {
            if (runnable != null)
                runnable.run(0, response.data.data);
        } else {
            // response.data.data is read on this branch too, so the reply needs a data object even
            // when the code is nonzero.
            if (runnable != null)
                runnable.run(1, response.data.data);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // On failure the raw failure body takes the place of the data string.
        if (runnable != null)
            runnable.run(-1, responseString);
    }
}
