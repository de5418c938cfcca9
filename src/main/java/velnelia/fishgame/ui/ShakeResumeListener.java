/*
 * Dialog button handler that unpauses shaking in the running game when clicked. It does nothing if
 * the game or its control interface is missing.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class ShakeResumeListener implements DialogInterface.OnClickListener {

	final ShowTourneyPlayersRunnable parent;

	ShakeResumeListener(ShowTourneyPlayersRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (parent.activity.seeBobberGame != null
				&& parent.activity.seeBobberGame
						.getGameControlInterface() != null) {
			parent.activity.seeBobberGame
					.getGameControlInterface().setShakePaused(false);
		}
	}

}
