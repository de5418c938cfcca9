/*
 * Records that the cheater report was sent, but only after the server accepts the request. On
 * success it sets a flag on the shared DataManager and then saves the configuration. A failure
 * does nothing, so the flag stays as it was.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import org.apache.http.Header;

import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetCmdResponseHandler;

final class CheaterFlagSaveHandler implements NetCmdResponseHandler {

    final Context context;

    CheaterFlagSaveHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        DataManager dataManager = DataManager.getInstance(context);
        dataManager.setCheaterSendFlag();
        dataManager.saveCfg();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
