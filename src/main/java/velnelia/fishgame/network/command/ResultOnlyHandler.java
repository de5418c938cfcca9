/*
 * Turns a reply that carries only a result code into a three-way value for an optional runnable: 0
 * when the server code is 0, 1 for any other code, and -1 when the request itself fails.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

final class ResultOnlyHandler implements NetCmdResponseHandler {
    final NetCmdResultRunnable runnable;

    ResultOnlyHandler(NetCmdResultRunnable r) {
        runnable = r;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // ResponseOnly has no generic parameter, so a plain Class is enough here and no
        // TypeReference is needed.
        ResponseOnly response = JSON.parseObject(responseString, ResponseOnly.class);
        if (response.code == 0) {
            if (runnable != null) {
                runnable.run(0);
            }
        } else {
            if (runnable != null) {
                // Every nonzero server code collapses to 1. For example, codes 5 and 9 both reach
                // the runnable as 1.
                runnable.run(1);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        if (runnable != null) {
            runnable.run(-1);
        }
    }
}
