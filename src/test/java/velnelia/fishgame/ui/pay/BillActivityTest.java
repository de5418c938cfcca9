/*
 * Checks that the bill screen shows a price kept in fen as yuan with two decimals and the currency
 * unit.
 */
package velnelia.fishgame.ui.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velnelia.fishgame.R;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

	/** The bill shows the price, kept in fen, as yuan with two decimals. */
	@Test
	public void billShowsPriceInYuan() {
		PaymentBO payment = new PaymentBO();
		payment.productName = "coins";
		// 605 fen is 6 yuan and 5 fen, so the text must be "6.05" with the unit, keeping the
		// leading zero of the fen.
		payment.productPrice = 605;
		// The payment travels under the "activity_payment" extra, the key BillActivity reads its
		// product from.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("activity_payment", payment);
		BillActivity activity = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
		assertEquals("6.05" + activity.getString(R.string.text_unit), ((TextView) activity.findViewById(R.id.id_price)).getText().toString());
	}
}
