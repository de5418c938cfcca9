/*
 * Records that a cheater report reached the server: on success it sets a flag in the shared data
 * manager and saves the config. The failure callback is empty, so on a failed request the flag is
 * left as it was.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import org.apache.http.Header;

import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetCmdResponseHandler;

final class CheaterFlagHandler implements NetCmdResponseHandler {
    final Context context;

    CheaterFlagHandler(Context ctx) {
        context = ctx;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        DataManager dataManager = DataManager.getInstance(context);
        // The flag is set before saveCfg so that the saved config includes it.
        dataManager.setCheaterSendFlag();
        dataManager.saveCfg();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
    }
}
