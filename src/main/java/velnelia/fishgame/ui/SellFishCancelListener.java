/*
 * Cancel button of the sell-fish dialog: it only closes the dialog.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

/**
 * @ClassName: SellFishCancelListener
 * @Description: 取消出售按钮监听器
 */
class SellFishCancelListener implements DialogInterface.OnClickListener {
    final SellFishActivity activity;

    SellFishCancelListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
