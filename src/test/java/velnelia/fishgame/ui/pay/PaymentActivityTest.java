package velnelia.fishgame.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.server.StandInServer;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetworkManager;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = StandInServer.start(0);
		NetworkManager.nameSpace = server.url();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void theWalletListsTheServersProductsAndAnUnpaidPurchaseAddsNoCoins() throws InterruptedException {
		PaymentActivity wallet = Robolectric.buildActivity(PaymentActivity.class).setup().get();
		ListView list = wallet.findViewById(R.id.listView1);
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(4, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		list.getChildAt(1).findViewById(R.id.id_btn_item).performClick();

		Intent bill = shadowOf(wallet).getNextStartedActivity();
		BillActivity billActivity = Robolectric.buildActivity(BillActivity.class, bill).setup().get();
		int coins = DataManager.getInstance(wallet).getAllScore();
		billActivity.findViewById(R.id.ImageView01).performClick();
		assertEquals(billActivity.getString(R.string.message_payment_bill_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(coins, DataManager.getInstance(wallet).getAllScore());
	}
}
