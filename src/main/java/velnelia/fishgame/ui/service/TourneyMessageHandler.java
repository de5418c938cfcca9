/*
 * Handles messages from clients bound to NotifyService: MSG_UPDATE_TOURNEY stores msg.arg1 as the
 * current tourney, which later checks leave out, and every other code goes to the default Handler.
 */
package velnelia.fishgame.ui.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class TourneyMessageHandler extends Handler {
	
	final NotifyService service;
	
	TourneyMessageHandler(NotifyService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case NotifyService.MSG_UPDATE_TOURNEY: {
			service.setCurTourneyId(msg.arg1);
			Log.i("NotifyService", String.format("set current tourney: %d", service.getCurTourneyId()));
		}
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
