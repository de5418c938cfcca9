/*
 * Forwards a pond picked in a SelectPondDialog list or grid to the dialog's onPondSelected
 * callback, passing both the dialog and the pond.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.FishPond;

final class SelectPondItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPondDialog dialog;

    SelectPondItemClickListener(SelectPondDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no callback set, the click is ignored and the adapter item is never read or cast to
        // FishPond.
        if (dialog.onPondSelected != null) {
            final FishPond pond = (FishPond) parent.getAdapter().getItem(position);
            dialog.onPondSelected.OnPondSelected(dialog, pond);
        }
    }
}
