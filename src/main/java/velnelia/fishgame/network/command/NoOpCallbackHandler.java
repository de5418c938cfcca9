/*
 * Response handler with empty success and failure callbacks, so the reply body, the status code
 * and any error are all ignored.
 */
package velnelia.fishgame.network.command;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;

final class NoOpCallbackHandler implements NetCmdResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
