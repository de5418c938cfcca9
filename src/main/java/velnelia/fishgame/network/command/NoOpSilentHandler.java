/*
 * Ignores the request's result. onSuccess and onFailure do nothing, so neither status codes nor
 * response text are used.
 */
package velnelia.fishgame.network.command;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;

final class NoOpSilentHandler implements NetCmdResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
