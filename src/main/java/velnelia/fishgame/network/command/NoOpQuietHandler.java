/*
 * Implements NetCmdResponseHandler with two empty methods. A request using it succeeds or fails
 * without any local reaction.
 */
package velnelia.fishgame.network.command;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;

final class NoOpQuietHandler implements NetCmdResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
