/*
 * Accepts the reply to its request without acting on it. Both callbacks are empty, so nothing is
 * logged, stored or passed on.
 */
package velnelia.fishgame.network.command;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;

final class ReportGetCoinHandler implements NetCmdResponseHandler {

    ReportGetCoinHandler() {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
