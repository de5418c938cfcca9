/*
 * Handler that discards every outcome. Both callbacks have empty bodies, so neither a successful
 * response nor a failure has any effect.
 */
package velnelia.fishgame.network.command;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;

final class NoOpDiscardHandler implements NetCmdResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response,
            Throwable throwable) {
    }
}
