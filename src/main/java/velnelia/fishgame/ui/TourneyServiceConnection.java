/*
 * Tracks the binding to a service. On connect it wraps the binder in a Messenger, marks the
 * activity bound and sends the current tourney id, or -1 when there is none. On disconnect it
 * clears both fields.
 */
package velnelia.fishgame.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import velnelia.fishgame.game.data.Tourney;

class TourneyServiceConnection implements ServiceConnection {

    final SeeBobberGdxActivity activity;

    TourneyServiceConnection(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.serviceMessenger = new Messenger(service);
        activity.serviceBound = true;

        Tourney tourney = activity.configManager.getCurTourney();

        if (tourney != null) {
            activity.sendStateToService(tourney.getId());
        } else {
            activity.sendStateToService(-1);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.serviceMessenger = null;
        activity.serviceBound = false;
    }
}
