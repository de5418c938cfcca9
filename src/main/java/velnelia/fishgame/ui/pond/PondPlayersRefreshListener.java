/*
 * Reloads a PondPlayersDialog's player list on click by calling the dialog's refreshData.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

final class PondPlayersRefreshListener implements View.OnClickListener {
    final PondPlayersDialog dialog;

    PondPlayersRefreshListener(PondPlayersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.refreshData();
    }
}
