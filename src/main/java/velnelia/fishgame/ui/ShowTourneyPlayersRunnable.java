/*
 * Shows the players dialog for the current tourney, if one is set. Its negative button is wired to
 * ShakeResumeListener, so that button clears the game's shake pause.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.tourney.TourneyPlayersDialog;

class ShowTourneyPlayersRunnable implements Runnable {

	final SeeBobberGdxActivity activity;

	ShowTourneyPlayersRunnable(SeeBobberGdxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Tourney t = activity.getConfigManager().getCurTourney();
		if (t != null) {
			TourneyPlayersDialog dialog = TourneyPlayersDialog.createDialog(
					activity, t);
			dialog.setNegativeButtonClickListener(new ShakeResumeListener(this));
			dialog.show();
		}
	}

}
