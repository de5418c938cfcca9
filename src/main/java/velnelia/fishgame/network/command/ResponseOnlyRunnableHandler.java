/*
 * Forwards the reply to an optional NetCmdResponseRunnable without interpreting it. On success the
 * parsed server code is passed with the raw body. On failure -1 is passed with the failure body.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

final class ResponseOnlyRunnableHandler implements NetCmdResponseHandler {

    final NetCmdResponseRunnable runnable;

    ResponseOnlyRunnableHandler(NetCmdResponseRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        final ResponseOnly response = JSON.parseObject(resp, ResponseOnly.class);
        // The unparsed body is passed rather than the ResponseOnly, so the runnable can read any
        // extra fields itself.
        if (runnable != null)
            runnable.run(response.code, resp);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (runnable != null)
            runnable.run(-1, responseString);
    }
}
