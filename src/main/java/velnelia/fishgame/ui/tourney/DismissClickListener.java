/*
 * Click handler that only dismisses the tourney info dialog it holds, with no callback or other
 * side effect.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    DismissClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
