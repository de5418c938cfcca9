/*
 * Keeps the activity's service messenger and bound flag in step with the service binding, and on
 * each connection sends the current tourney id to the service, or -1 when no tourney is set.
 */
package velnelia.fishgame.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import velnelia.fishgame.game.data.Tourney;

class GameServiceConnection implements ServiceConnection {
    final SeeBobberGdxActivity activity;

    GameServiceConnection(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The messenger and bound flag are set before sendStateToService, which sends through
        // them.
        this.activity.serviceMessenger = new Messenger(service);
        this.activity.serviceBound = true;
        Tourney tourney = this.activity.configManager.getCurTourney();
        if (tourney != null) {
            this.activity.sendStateToService(tourney.getId());
        } else {
            this.activity.sendStateToService(-1);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Both fields are cleared on disconnect so code that checks serviceBound or the messenger
        // sees the service as gone.
        this.activity.serviceMessenger = null;
        this.activity.serviceBound = false;
    }
}
