/*
 * Failure callback for the server-time sync started by BuyTicketClickListener. It only shows a
 * network-time error toast and does not close the ticket dialog.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class BuyTicketErrorToastTask implements Runnable {

    final BuyTicketClickListener task;

    BuyTicketErrorToastTask(BuyTicketClickListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.show(task.activity, task.activity.getString(R.string.msg_network_time_error));
    }
}
