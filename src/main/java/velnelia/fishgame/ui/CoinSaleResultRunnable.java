/*
 * Handles the result of a coin purchase. On result 0 it credits the coins, shows a success toast
 * and reports the sale to the server with postSync.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.content.SharedPreferences;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdReportCoinSale;
import velnelia.fishgame.network.command.NetCmdResultRunnable;
import velnelia.fishgame.network.request.CoinSaleData;

class CoinSaleResultRunnable implements NetCmdResultRunnable {
	final MainActivity activity;
	final int coins, payment, productId;

	CoinSaleResultRunnable(MainActivity activity, int coins, int payment,
			int productId) {
		this.activity = activity;
		this.coins = coins;
		this.payment = payment;
		this.productId = productId;
	}

	@Override
	public void run(int result) {
		// A result of -1 skips everything, so the pending purchase saved in preferences stays. Any
		// other result clears it, and only 0 credits coins.
		if (result != -1) {
			if (result == 0) {
				DataManager.getInstance(activity).prizeScore(coins);
				activity.showToast(R.string.coin_sale_toast_success, coins);

				CoinSaleData d = new CoinSaleData();
				d.userId = ConfigManager.getInstance(activity).getUserId();
				d.coins = coins;
				d.payment = payment;
				d.productId = productId;
				d.type = 1;
				d.state = 1;
				d.whereFrom = 6;
				CmdReportCoinSale.postSync(activity.getApplicationContext(), d);
			}

			// Setting all three saved purchase values to -1 marks that no purchase is pending.
			// commit writes them before run returns.
			SharedPreferences preferences = activity.getSharedPreferences(
					"SeeBobber",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("payCoins", -1);
			editor.putInt("payment", -1);
			editor.putInt("productId", -1);
			editor.commit();
		}
	}

}
