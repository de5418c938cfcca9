/*
 * Shows the network-unavailable toast; PayResultCheckRunnable posts it with runOnUiThread because
 * the check itself runs on a background thread.
 */
package velnelia.fishgame.ui.pay;

import android.widget.Toast;

import velnelia.fishgame.R;

class ToastRunnable implements Runnable {
    final PayResultCheckRunnable checker;

    ToastRunnable(PayResultCheckRunnable checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        Toast.makeText(checker.paymentActivity, checker.paymentActivity.getResources().getString(R.string.error_network_unavailable), Toast.LENGTH_SHORT).show();
    }
}
