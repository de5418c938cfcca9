package velnelia.fishgame.ui.gear;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the picked gear id to the dialog's change-gear listener, if one is set.
 */
class ChangeGearItemClickListener implements AdapterView.OnItemClickListener {
    final ChangeGearDialog dialog;

    ChangeGearItemClickListener(ChangeGearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.onChangeGearClickListener != null) {
            dialog.onChangeGearClickListener.onChangeGearClick(dialog, dialog.adapter.getItem(position).id);
        }
    }
}
