/*
 * Positive-button handler of the claim confirmation dialog: it claims the reward for the
 * remembered row through the owning activity, then closes the dialog.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.widget.ImageButton;

/**
 * @ClassName: GetCoinsConfirmListener
 * @Description: 确认领取钱币按钮监听器
 */
class GetCoinsConfirmListener implements DialogInterface.OnClickListener {
    final GetCoinsItemClickListener parentListener;
    final ImageButton button;
    /**
     * This is the row position read from the button's tag when the dialog was built.
     */
    final int id;

    GetCoinsConfirmListener(GetCoinsItemClickListener parentListener,
                            ImageButton button, int id) {
        this.parentListener = parentListener;
        this.button = button;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentListener.activity.claimCoins(button, id);
        dialog.dismiss();
    }
}
