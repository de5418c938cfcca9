/*
 * Runs on a background thread after a successful purchase. If the shared DataManager holds unsent,
 * valid data, it reports the fish gain through postSync. If the data is still unsent afterwards,
 * it posts a network error toast back to the UI thread.
 */
package velnelia.fishgame.ui.pay;

import velnelia.fishgame.network.command.CmdReportFishGain;

class PayResultCheckRunnable implements Runnable {
    final PaymentActivity paymentActivity;

    PayResultCheckRunnable(PaymentActivity paymentActivity) {

        this.paymentActivity = paymentActivity;
    }

    @Override
    public void run() {
        if (!paymentActivity.dataManager.isDataSend()) {
            boolean isDataValid = paymentActivity.dataManager.dataIsValid("PaymentActivity.onActivityResult");
            if (isDataValid) {
                //上报增益
                CmdReportFishGain.postSync(paymentActivity);
                if (!paymentActivity.dataManager.isDataSend()) {
                    paymentActivity.runOnUiThread(new ToastRunnable(this));
                }
            }
        }
    }
}
