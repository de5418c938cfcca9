package velnelia.fishgame.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.StandInServerTest;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest extends StandInServerTest {

	@Test
	public void theWalletListsTheServersProductsAndAnUnpaidPurchaseAddsNoCoins() throws InterruptedException {
		PaymentActivity wallet = Robolectric.buildActivity(PaymentActivity.class).setup().get();
		ListView list = wallet.findViewById(R.id.listView1);
		// The product list is filled only once the server answers, so the adapter stays null until
		// then.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
		// Makes the ListView create its child rows, which getChildAt needs because no layout pass
		// has run.
		shadowOf(list).populateItems();
		// The third product costs 3000 fen.
		assertEquals("30.00" + wallet.getString(R.string.text_unit), ((TextView) list.getChildAt(2).findViewById(R.id.id_item_price)).getText().toString());
		list.getChildAt(1).findViewById(R.id.id_btn_item).performClick();

		Intent bill = shadowOf(wallet).getNextStartedActivity();
		BillActivity billActivity = Robolectric.buildActivity(BillActivity.class, bill).setup().get();
		int coins = data.getAllScore();
		// This image is the pay control. Here the payment fails, so the toast appears and no coins
		// are added.
		billActivity.findViewById(R.id.ImageView01).performClick();
		assertEquals(billActivity.getString(R.string.message_payment_bill_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(coins, data.getAllScore());
	}
}
