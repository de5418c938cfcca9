/*
 * Receives the product query result for PaymentActivity and hides its progress bar either way.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdGetPayment;

class PaymentQueryListener implements CmdGetPayment.OnQueryDoneListener {
    final PaymentActivity paymentActivity;

    PaymentQueryListener(PaymentActivity paymentActivity) {

        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onQueryDone(List<PaymentBO> list) {
        paymentActivity.progressBar.setVisibility(View.GONE);
        // Stored on the activity before the adapter is built, so PaymentItemClickListener indexes
        // the same list that the rows show.
        paymentActivity.payments = list;
        PaymentListAdapter adapter = new PaymentListAdapter(paymentActivity, paymentActivity, paymentActivity.payments);
        paymentActivity.listView.setAdapter(adapter);
    }

    @Override
    public void onQueryFailed(int resultCode) {
        // On failure no adapter is set, leaving the list empty and payments unchanged.
        paymentActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(paymentActivity, paymentActivity.getResources().getString(R.string.message_loadPayment_fail), Toast.LENGTH_SHORT).show();
    }
}
