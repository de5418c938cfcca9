/*
 * Handles the result of a payment query by picking the bill whose product id is 1000 and opening
 * BillActivity with it, or by showing a short toast when the query fails.
 */
package velnelia.fishgame.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdGetPayment;
import velnelia.fishgame.ui.pay.BillActivity;
import velnelia.fishgame.ui.pay.PaymentBO;

final class PaymentQueryListener implements CmdGetPayment.OnQueryDoneListener {
    final Activity activity;

    PaymentQueryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryDone(List<PaymentBO> bills) {
        if (null != bills) {
            PaymentBO bill = null;
            // Takes the first bill with productId 1000; any later match is ignored.
            for (PaymentBO tmp : bills) {
                if (tmp.productId == 1000) {
                    bill = tmp;
                    break;
                }
            }

            // A null list or no matching bill means nothing is shown.
            if (null != bill) {
                Intent intent = new Intent(activity, BillActivity.class);
                intent.putExtra("activity_payment", bill);
                intent.putExtra("whereFrom", 3);
                // Request code 5 lets the activity tell this result apart in onActivityResult.
                activity.startActivityForResult(intent, 5);
            }
        }
    }

    @Override
    public void onQueryFailed(int statuscode) {
        Toast.makeText(
                activity,
                activity.getString(R.string.noGetPayment),
                Toast.LENGTH_SHORT).show();
    }
}
