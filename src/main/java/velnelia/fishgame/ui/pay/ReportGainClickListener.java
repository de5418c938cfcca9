/*
 * Starts the Alipay path for BillActivity: it posts a fish-gain report first, and
 * AliPayResultRunnable begins the payment only after that report returns code 0.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

import velnelia.fishgame.network.command.CmdReportFishGain;

class ReportGainClickListener implements View.OnClickListener {
    final BillActivity billActivity;

    ReportGainClickListener(BillActivity billActivity) {
        this.billActivity = billActivity;
    }

    @Override
    public void onClick(View view) {
        if (billActivity.payment != null) {
            CmdReportFishGain.post(billActivity, new AliPayResultRunnable(this));
        }
    }
}
