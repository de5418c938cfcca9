/*
 * Shows a harvest-now confirmation dialog. Its positive button calls the activity's
 * showFarmResults through ShowFarmResultsClickListener; no negative handler is set here.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class ShowFarmConfirmTask implements Runnable {

    final SeeBobberGdxActivity activity;

    ShowFarmConfirmTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.msg_harvest_now));
        builder.setPositiveButton(new ShowFarmResultsClickListener(this));
        CustomDialog dialog = builder.create();
        dialog.show();
    }
}
