/*
 * Confirms tourney creation from the fee dialog. It compares the user's total score with the
 * tourney fee and either shows the no-money dialog or asks the creation activity to create the
 * tourney.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.ui.pay.NoMoneyDialog;

class TourneyFeeConfirmListener implements DialogInterface.OnClickListener {
    final SubmitTourneyClickListener parent;
    final Tourney tourney;

    TourneyFeeConfirmListener(SubmitTourneyClickListener parent, Tourney tourney) {
        this.parent = parent;
        this.tourney = tourney;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The fee dialog is dismissed before the check. A balance strictly below the fee blocks
        // creation, while an equal balance proceeds.
        if (DataManager.getInstance(parent.activity).getAllScore() < TourneyManager
                .getTourneyFee(parent.activity, tourney)) {
            dialog.dismiss();
            NoMoneyDialog moneyDialog = NoMoneyDialog.createDialog(parent.activity, 7);
            moneyDialog.show();
        } else {
            parent.activity.createTourney(tourney);
        }
    }
}
