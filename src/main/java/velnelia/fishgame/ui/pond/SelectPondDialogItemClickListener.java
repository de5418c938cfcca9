/*
 * Passes a pond tap from any page of the pond dialog to its selector, together with the dialog and
 * the pond at the tapped position.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.FishPond;

final class SelectPondDialogItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPondDialog dialog;

    SelectPondDialogItemClickListener(SelectPondDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is not dismissed here; any closing is left to the selector.
        if (dialog.onPondSelected != null) {
            FishPond pond = (FishPond) parent.getAdapter().getItem(position);
            dialog.onPondSelected.OnPondSelected(dialog, pond);
        }
    }
}
