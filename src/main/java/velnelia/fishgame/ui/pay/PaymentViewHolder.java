/*
 * Caches one product row's views in the row tag so PaymentListAdapter.getView skips repeated view
 * lookups when rows are recycled.
 */
package velnelia.fishgame.ui.pay;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class PaymentViewHolder {
    final PaymentActivity activity;
    TextView nameText;
    ImageView iconView;
    TextView priceText;
    ImageButton itemButton;

    PaymentViewHolder(PaymentActivity activity) {
        this.activity = activity;
    }
}
