/*
 * Give-up button of the failed-upload dialog. It zeroes num and weight in the local tourney row,
 * saves the row and finishes the activity.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.TourneyResultLocal;

class TourneyResetClickListener implements DialogInterface.OnClickListener {
    final SubmitTourneyTask submitTask;
    final TourneyResultLocal trLocal;

    TourneyResetClickListener(SubmitTourneyTask submitTask, TourneyResultLocal local) {
        this.submitTask = submitTask;
        this.trLocal = local;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A zeroed row makes SubmitTourneyTask treat the result as empty and leave
        // tourneyResultUploaded unset.
        trLocal.setNum(0);
        trLocal.setWeight(0);
        TourneyResultLocalDB.update(submitTask.activity.getContext(), trLocal, true);
        submitTask.activity.finish();
    }
}
