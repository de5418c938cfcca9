/*
 * Payment button handler for NoMoneyDialog: it closes the dialog, then opens PaymentActivity for
 * request code 4, forwarding the caller's whereFrom code so later coin-sale reports carry it.
 */
package velnelia.fishgame.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenPaymentListener implements View.OnClickListener {
    final NoMoneyDialog dialog;
    final Activity activity;
    final int whereFrom;

    OpenPaymentListener(NoMoneyDialog dialog, Activity context, int whereFrom) {
        this.dialog = dialog;
        this.activity = context;
        this.whereFrom = whereFrom;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.FIELD_WHERE_FROM, this.whereFrom);
        // The result for request code 4 goes to the activity that showed the dialog, not to the
        // dialog.
        activity.startActivityForResult(intent, 4);
    }
}
