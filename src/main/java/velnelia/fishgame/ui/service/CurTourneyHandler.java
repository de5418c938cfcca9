/*
 * Routes messages sent to this Handler: a tourney-update message stores its arg1 as the service's
 * current tourney id, then logs the value read back from the service.
 */
package velnelia.fishgame.ui.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CurTourneyHandler extends Handler {
    final NotifyService service;

    CurTourneyHandler(NotifyService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case NotifyService.MSG_UPDATE_TOURNEY: {
                service.setCurTourneyId(msg.arg1);
                Log.i("NotifyService", String.format("set current tourney: %d", service.getCurTourneyId()));
                break;
            }
            default:
                // Any other message code falls through to the base Handler.
                super.handleMessage(msg);
        }
    }
}
