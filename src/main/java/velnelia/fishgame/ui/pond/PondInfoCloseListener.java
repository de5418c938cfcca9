/*
 * Closes the pond detail dialog when its close button is tapped, with no other action.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

class PondInfoCloseListener implements View.OnClickListener {
    final PondInfoDialog dialog;

    PondInfoCloseListener(PondInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
