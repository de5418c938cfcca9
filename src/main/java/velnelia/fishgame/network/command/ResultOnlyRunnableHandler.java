/*
 * Reduces the reply to a three-way result for an optional NetCmdResultRunnable. Server code 0
 * becomes 0, any other server code becomes 1, and a transport failure becomes -1.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

final class ResultOnlyRunnableHandler implements NetCmdResponseHandler {

    final NetCmdResultRunnable runnable;

    ResultOnlyRunnableHandler(NetCmdResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        final ResponseOnly response = JSON.parseObject(resp, ResponseOnly.class);
        if (response.code == 0) {
            if (runnable != null)
                runnable.run(0);
        } else {
            // The server's own code is dropped here, so codes 2 and 9 both reach the runnable as
            // 1.
            if (runnable != null)
                runnable.run(1);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // -1 is kept apart from 1, so callers can tell a transport failure from a server refusal.
        if (runnable != null)
            runnable.run(-1);
    }
}
