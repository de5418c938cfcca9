/*
 * Dialog button that opens the waiting screen from an activity, asking for a result under
 * RequestCodes.START_GAME so that activity's onActivityResult receives it.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.game.data.RequestCodes;

final class StartWaitingClickListener implements DialogInterface.OnClickListener {

	final Activity activity;

	StartWaitingClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, WaitingActivity.class);
		activity.startActivityForResult(intent, RequestCodes.START_GAME);
	}
}
