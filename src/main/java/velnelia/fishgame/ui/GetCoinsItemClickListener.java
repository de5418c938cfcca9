/*
 * Handles taps on a reward row's claim button. The row position stored in the button's tag decides
 * whether the claim happens at once or only after a confirmation dialog.
 */
package velnelia.fishgame.ui;

import android.view.View;
import android.widget.ImageButton;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

/**
 * @ClassName: GetCoinsItemClickListener
 * @Description: 领取按钮监听器
 */
class GetCoinsItemClickListener implements View.OnClickListener {
    final GetCoinsActivity activity;

    GetCoinsItemClickListener(GetCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ImageButton button = (ImageButton) v;
        // The tag must be an Integer; a missing tag would throw on unboxing.
        final int id = (Integer) button.getTag();
        // Rows 0 and 1 claim directly. From row 2 on, for example a tap on row 3, the confirm and
        // cancel listeners decide.
        if (id > 1) {
            // 不是首次领取提示
            CustomDialog dlg = new CustomDialog.Builder(activity).setMessage(
                            activity.getResources().getString(R.string.getgt_alert))
                    .setPositiveButton(new GetCoinsConfirmListener(this, button, id))
                    .setNegativeButton(new GetCoinsCancelListener(this))
                    .create();
            dlg.show();
        } else {
            activity.claimCoins(button, id);
        }
    }
}
