/*
 * Click handler for the buy-ticket dialog. It reads the chosen ticket type and first syncs the
 * server time. On success BuyTicketTask makes the purchase; on failure BuyTicketErrorToastTask
 * shows an error toast.
 */
package velnelia.fishgame.ui;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.ui.pond.BuyTicketDialog;

class BuyTicketClickListener implements View.OnClickListener {

    final SeeBobberGdxActivity activity;
    final BuyTicketDialog dialog;
    final FishPond pond;

    BuyTicketClickListener(SeeBobberGdxActivity activity, BuyTicketDialog dialog, FishPond pond) {
        this.activity = activity;
        this.dialog = dialog;
        this.pond = pond;
    }

    @Override
    public void onClick(View v) {
        int type = dialog.getSelectedTicketType();
        // With type 0 no time sync or purchase starts, and the dialog stays open.
        if (type == 0) // 选择无效
            return;
        // 购票之前先同步服务器时间
        ServerTimeManager.getInstance(activity).syncServerTime(new BuyTicketTask(this, type),
                new BuyTicketErrorToastTask(this));
    }
}
