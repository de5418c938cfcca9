/*
 * Runs when the fee dialog is confirmed. It dismisses the dialog, then compares the player's total
 * score with the fee that TourneyManager computes for the tourney. If the score is too low it
 * shows a toast; otherwise it starts a CreateTourneyTask for the tourney.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.utils.ToastUtils;

class CreateTourneyConfirmListener implements DialogInterface.OnClickListener {
    final CreateTourneyClickListener createListener;
    final Tourney tourney;

    CreateTourneyConfirmListener(CreateTourneyClickListener createListener, Tourney tourney) {
        this.createListener = createListener;
        this.tourney = tourney;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The comparison is strict, so a score equal to the fee is enough. For example, score 500
        // against fee 500 starts the task, while 499 shows the lack-of-score toast.
        if (DataManager.getInstance(createListener.activity).getAllScore()
                < TourneyManager.getTourneyFee(createListener.activity, tourney)) {
            ToastUtils.show(createListener.activity, createListener.activity
                    .getString(R.string.tourney_create_score_lack));
        } else {
            TourneyCreateActivity.CreateTourneyTask createTourneyTask
                    = new TourneyCreateActivity.CreateTourneyTask(createListener.activity);
            createTourneyTask.execute(tourney);
        }
    }
}
