/*
 * Checks the sell amounts and opens a confirmation dialog. The checks run in order, and the first
 * one that fails shows a toast. Only input that passes every check reaches the dialog, whose
 * buttons are SellFishConfirmListener, given the scaled weights, and SellFishDismissListener.
 */
package velnelia.fishgame.ui;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class SellFishClickListener implements View.OnClickListener {

    final SellFishActivity activity;

    SellFishClickListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The edits hold whole units, scaled by 1000 to match todayGain and remainingWeight.
        // Entering 3 gives 3000.
        int freshWeight = activity.freshNumEdit.getNum() * 1000;
        int stockWeight = activity.stockNumEdit.getNum() * 1000;
        // Prices must have loaded first; without them no amount is checked at all.
        if (activity.fishPrice == null) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.msg_price_server_network_exception),
                    Toast.LENGTH_SHORT).show();

        } else if (freshWeight == 0 && stockWeight == 0) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.msg_input_weight_sell),
                    Toast.LENGTH_SHORT).show();

        } else if (freshWeight > activity.todayGain) {
            // The limit is shown in whole units, truncated: a todayGain of 2500 is shown as 2.
            activity.showToast(R.string.msg_sell_fresh_too_muck, activity.todayGain / 1000);

        } else if (stockWeight > activity.remainingWeight) {
            activity.showToast(R.string.msg_sell_stock_too_muck, activity.remainingWeight / 1000);

        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.msg_dialog_comfirm_title));
            builder.setMessage(activity.getResources().getString(R.string.msg_dialog_sell_msg));
            // Example: fresh 2 and stock 0 pass 2000 and 0 to the confirm listener.
            builder.setPositiveButton(new SellFishConfirmListener(this, freshWeight, stockWeight));
            builder.setNegativeButton(new SellFishDismissListener(this));
            CustomDialog mCrossSellDialog = builder.create();
            mCrossSellDialog.show();
        }
    }
}
