/*
 * Builds the harvest result dialog from the current farm data. It passes the same numbers to
 * FarmResultClickListener, which saves them on confirm.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class ShowFarmResultDialogTask implements Runnable {

    final SeeBobberGdxActivity activity;

    ShowFarmResultDialogTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int weight = activity.dataManager.getCurFishNum();
        int gross = activity.dataManager.getCurWeightNum();
        int price = activity.getConfigManager().getCurFishPond().getPriceDay();
        // Price applies per 1000 weight units, computed in int with truncation. Example: price 12
        // and gross 2500 give 30000 / 1000 = 30.
        int total = price * gross / 1000;

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(String.format(activity.getString(R.string.msg_farm_harvest), weight, gross, total));
        builder.setPositiveButton(new FarmResultClickListener(this, weight, gross, total));
        CustomDialog dialog = builder.create();
        dialog.show();
    }
}
