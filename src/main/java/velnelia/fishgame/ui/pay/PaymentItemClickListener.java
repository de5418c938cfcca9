/*
 * Opens BillActivity for request code 1, for the product whose list position the adapter stored as
 * the button tag, passing it as the "activity_payment" extra along with whereFrom.
 */
package velnelia.fishgame.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

class PaymentItemClickListener implements View.OnClickListener {
    final PaymentActivity paymentActivity;

    PaymentItemClickListener(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position set in PaymentListAdapter.getView; buttons exist only
        // after payments was filled.
        int index = (Integer) ((ImageButton) view).getTag();
        PaymentBO payment = paymentActivity.payments.get(index);
        Intent intent = new Intent(paymentActivity, BillActivity.class);
        intent.putExtra("activity_payment", payment);
        intent.putExtra(BillActivity.FIELD_WHERE_FROM, paymentActivity.whereFrom);
        paymentActivity.startActivityForResult(intent, 1);
    }
}
