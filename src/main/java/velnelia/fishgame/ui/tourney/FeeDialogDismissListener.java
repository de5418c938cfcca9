/*
 * Click handler that dismisses the fee dialog without calling its positive listener or any other
 * callback.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class FeeDialogDismissListener implements View.OnClickListener {
    final TourneyFeeDialog dialog;

    FeeDialogDismissListener(TourneyFeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
