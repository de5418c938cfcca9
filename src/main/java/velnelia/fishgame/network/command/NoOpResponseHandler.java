/*
 * Both callbacks of this NetCmdResponseHandler are empty. Responses and errors passed to it are
 * dropped without logging or stored state.
 */
package velnelia.fishgame.network.command;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;

final class NoOpResponseHandler implements NetCmdResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
