/*
 * Runnable that sends the fish gain restore command for the main activity through postSync, with
 * null as the second argument.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.network.command.CmdRestoreFishGain;

class RestoreFishGainRunnable implements Runnable {
	final MainActivity activity;

	RestoreFishGainRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CmdRestoreFishGain.postSync(this.activity, null);
	}

}
