/*
 * Fetches current fish prices off the UI thread for the sell screen and hands the outcome back on
 * the UI thread. doInBackground makes up to three attempts, storing each into the activity's
 * fishPrice field; onPostExecute passes the result to applyFishPrice, which either reports a first
 * failure to the activity or installs the prices and calls initWhenQueryOk.
 */
package velnelia.fishgame.ui;

import android.os.AsyncTask;
import android.util.Log;

import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.network.command.CmdGetFishPrice;

class FishPriceQueryTask extends AsyncTask<Void, Void, FishPriceBO> {

	final SellFishActivity activity;

	FishPriceQueryTask(SellFishActivity activity) {
		this.activity = activity;
	}

	@Override
	protected FishPriceBO doInBackground(Void... params) {

		// 尝试重复3次
		for (int i = 0; i < 3; i++) {

			Log.e("sellFish", "query:" + i);
			try {
				// Cleared first so a price from an earlier attempt never survives a failed one.
				activity.fishPrice = null;
				activity.fishPrice = CmdGetFishPrice.postDirect(activity);
				if (activity.fishPrice != null)
					// 已获取鱼价
					break;
				else
					// 还未获取鱼价，需重复获取
					Thread.sleep(500L);
			} catch (Exception e) {
				try {

					// 出错，稍后重试
					Log.e("sellFish", "query failed:" + i);
					// Each failed try waits 500 ms, so three failures add about 1.5 s on top of
					// the request time.
					Thread.sleep(500L);
				} catch (InterruptedException ex) {
				}
			}
		}

		return activity.fishPrice;
	}

	@Override
	protected void onPostExecute(FishPriceBO result) {

		applyFishPrice(result);
	}

	protected void applyFishPrice(FishPriceBO fishPrice) {

		// 获取失败时使用默认鱼价
		if (fishPrice == null) {
			// pendingCount lets the activity handle the first failure itself; on any later failure
			// default prices are used instead.
			if (activity.pendingCount == 0) {

				// 允许重试1次
				activity.pendingCount++;
				activity.initWhenQueryFailed();
				return;
			} else {
				// Fallback prices: 2 per fresh unit and 1 per stock unit.
				fishPrice = new FishPriceBO();
				fishPrice.setFreshPrice(2);
				fishPrice.setStockPrice(1);
			}
		}

		activity.fishPrice = fishPrice;
		activity.initWhenQueryOk();
	}
}
