/*
 * Checks a sell request on SellFishActivity and, if it passes, asks for confirmation before
 * SellConfirmDialogListener carries out the sale.
 */
package velnelia.fishgame.ui;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class SellConfirmClickListener implements View.OnClickListener {
    final SellFishActivity activity;

    SellConfirmClickListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The edits hold whole units; multiplying by 1000 puts them on the same scale as todayGain
        // and remainingWeight.
        int freshWeight = this.activity.freshNumEdit.getNum() * 1000;
        int stockWeight = this.activity.stockNumEdit.getNum() * 1000;
        // Checks run in this order and the first failure shows its toast: no price yet, nothing
        // entered, too little fresh, too little stock.
        if (this.activity.fishPrice == null) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.sell_refresh_first), Toast.LENGTH_SHORT).show();
        } else if (freshWeight == 0 && stockWeight == 0) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.sell_no_num), Toast.LENGTH_SHORT).show();
        } else if (freshWeight > this.activity.todayGain) {
            this.activity.showToast(R.string.sell_not_enough_fresh, Long.valueOf(this.activity.todayGain / 1000));
        } else if (stockWeight > this.activity.remainingWeight) {
            this.activity.showToast(R.string.sell_not_enough_stock, Long.valueOf(this.activity.remainingWeight / 1000));
        } else {
            // The computed weights are passed on as the sellKey and sellType of
            // SellConfirmDialogListener.
            new CustomDialog.Builder(this.activity)
                    .setTitle(this.activity.getResources().getString(R.string.warning_title))
                    .setMessage(this.activity.getResources().getString(R.string.auto_send_msg))
                    .setPositiveButton(new SellConfirmDialogListener(this, freshWeight, stockWeight))
                    .setNegativeButton(new SellCancelListener(this)).create().show();
        }
    }
}
