/*
 * Negative-button handler of the claim confirmation dialog: it only closes the dialog and leaves
 * the reward unclaimed.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

/**
 * @ClassName: GetCoinsCancelListener
 * @Description: 取消领取钱币按钮监听器
 */
class GetCoinsCancelListener implements DialogInterface.OnClickListener {
    final GetCoinsItemClickListener parentListener;

    GetCoinsCancelListener(GetCoinsItemClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
