/*
 * Runnable that shows the players dialog for the current tourney and wires its negative button to
 * un-pause shaking. It does nothing when no tourney is current.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.tourney.TourneyPlayersDialog;

class TourneyPlayersTask implements Runnable {
    final SeeBobberGdxActivity activity;

    TourneyPlayersTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Tourney tourney = activity.getConfigManager().getCurTourney();
        if (tourney != null) {
            TourneyPlayersDialog playersDialog = TourneyPlayersDialog.createDialog(activity, tourney);
            // The listener holds this task so it can reach the activity's game afterwards.
            playersDialog.setNegativeButtonClickListener(new TourneyPlayersDismissListener(this));
            playersDialog.show();
        }
    }
}
