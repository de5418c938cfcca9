/*
 * Opens the gear screen from the running game, but only when the game and its control interface
 * exist and the game reports state 2. It starts the gear activity for result with request code 3
 * and canOper set to true.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.util.Log;

import velnelia.fishgame.ui.gear.MyGearActivity;

class OpenMyGearRunnable implements Runnable {
	final SeeBobberGdxActivity activity;

	OpenMyGearRunnable(SeeBobberGdxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.seeBobberGame == null
				|| activity.seeBobberGame.getGameControlInterface() == null) {
			// The logged flag is true only when the game exists but its control interface is
			// missing. It is false when the game itself is null.
			Log.i("SeeBobberGdxActivity",
					String.format("goodsClickListener.run(): %b",
							activity.seeBobberGame != null
									&& activity.seeBobberGame
											.getGameControlInterface() == null));
		} else {
			int state = activity.seeBobberGame.getGameControlInterface()
					.getState();
			Log.i("SeeBobberGdxActivity",
					String.format("run(): state: %d", state));
			if (state == 2) {

				Intent intent = new Intent(activity, MyGearActivity.class);
				intent.putExtra("canOper", true);

				activity.startActivityForResult(intent, 3);
			}
		}
	}
}
