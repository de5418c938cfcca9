/*
 * Adapts a reply to a NetCmdResponseRunnable, passing on a code and the raw body. On success, run
 * gets the code parsed from the body and the whole body as the message, for example run(0, body).
 * On a transport failure, it gets -1 with whatever response string arrived.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseOnly;

final class RunnableResponseHandler implements NetCmdResponseHandler {
    final NetCmdResponseRunnable runnable;

    RunnableResponseHandler(NetCmdResponseRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseOnly response = JSON.parseObject(responseString, ResponseOnly.class);
        if (runnable != null)
            runnable.run(response.code, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        if (runnable != null)
            runnable.run(-1, responseString);
    }
}
