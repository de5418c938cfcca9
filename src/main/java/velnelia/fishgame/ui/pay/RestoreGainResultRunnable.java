/*
 * After the restore call, checks whether the score rose above the value captured before the Alipay
 * page returned.
 */
package velnelia.fishgame.ui.pay;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.NetCmdResultRunnable;
import velnelia.fishgame.utils.ToastUtils;

class RestoreGainResultRunnable implements NetCmdResultRunnable {
    final BillActivity billActivity;
    final int previousScore;

    RestoreGainResultRunnable(BillActivity billActivity, int score) {
        this.billActivity = billActivity;
        this.previousScore = score;
    }

    @Override
    public void run(int resultCode) {
        if (resultCode == 0) {
            int score = DataManager.getInstance(billActivity).getAllScore();
            // For example, 500 before and 800 now shows a gain of 300 and closes the bill screen;
            // an unchanged score leaves it open with no message.
            if (score > previousScore) {
                int incoming = score - previousScore;
                billActivity.showToast(R.string.message_gain_success, incoming);
                billActivity.finish();
            }
        } else {
            ToastUtils.show(billActivity, R.string.message_network_error);
        }
    }
}
