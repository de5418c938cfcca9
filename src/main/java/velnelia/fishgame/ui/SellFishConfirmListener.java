/*
 * Confirm button of the sell fish dialog. Without a fish price it only shows a hint and leaves the
 * dialog open. With a price and a valid save it sells the fish, reports the gain and each kind of
 * sale, refreshes the sell screen, plays a sound unless music is masked, and closes the dialog.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.network.command.CmdReportFishSale;
import velnelia.fishgame.network.request.FishSaleData;

/**
 * 确认出售鱼点击监听器
 * 
 */
class SellFishConfirmListener implements DialogInterface.OnClickListener {

	final SellFishClickListener sellDialog;
	/**
	 * fishType and fishIndex are passed unchanged to DataManager.sellFish.
	 */
	final int fishType;
	final int fishIndex;

	SellFishConfirmListener(SellFishClickListener sellDialog, int fishType, int fishIndex) {
		this.sellDialog = sellDialog;
		this.fishType = fishType;
		this.fishIndex = fishIndex;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (sellDialog.activity.fishPrice == null)
			// 尚未获取鱼价
			Toast.makeText(sellDialog.activity,
					sellDialog.activity.getResources().getString(R.string.sell_fish_hint8), Toast.LENGTH_SHORT)
					.show();
		else {
			// 已获取鱼价，可以执行出售操作

			if (DataManager.getInstance(sellDialog.activity).dataIsValid("SellFishActivity.onCreate")) {

				// 确保一定是有效的存档
				int freshNum = sellDialog.activity.freshNumEdit.getNum();
				int stockNum = sellDialog.activity.stockNumEdit.getNum();
				// Coins are priced per unit of each kind, e.g. fresh price 2 × 5 fresh plus stock
				// price 1 × 3 stock gives 13.
				int fishCoins = sellDialog.activity.fishPrice.getFreshPrice() * freshNum
						+ sellDialog.activity.fishPrice.getStockPrice() * stockNum;

				// 出售鱼
				DataManager.getInstance(sellDialog.activity).sellFish(fishType, fishIndex, fishCoins);
				// 回传数据
				CmdReportFishGain.post(sellDialog.activity);

				// 回传鱼金币数据
				ConfigManager configManager = ConfigManager.getInstance(sellDialog.activity);
				// One request object serves both sale reports; its fields are rewritten before the
				// stock report is posted.
				FishSaleData request = new FishSaleData();
				request.userId = configManager.getUserId();

				// A zero count is not reported, so a sale of stock fish only sends a single type 2
				// report.
				if (freshNum > 0) {
					request.type = 1;
					request.weight = freshNum;
					request.coins = freshNum * sellDialog.activity.fishPrice.getFreshPrice();
					CmdReportFishSale.post(sellDialog.activity, request);
				}
				if (stockNum > 0) {
					request.type = 2;
					request.weight = stockNum;
					request.coins = stockNum * sellDialog.activity.fishPrice.getStockPrice();
					CmdReportFishSale.post(sellDialog.activity, request);
				}

				// 重新刷新信息
				sellDialog.activity.initWhenQueryOk();

				// 播放音效
				if (!configManager.isMaskMusic() && sellDialog.activity.actionSound != null)
					sellDialog.activity.actionSound.play(15);

				// 出售成功
				Toast.makeText(sellDialog.activity, sellDialog.activity.getResources().getString(R.string.sell_fish_hint9), Toast.LENGTH_SHORT).show();
			} else
				// 出错了
				Toast.makeText(sellDialog.activity, sellDialog.activity.getResources().getString(R.string.toast_data_invalid), Toast.LENGTH_SHORT).show();

			// Reached whether or not the save was valid, so the dialog closes in both cases once a
			// price is known.
			dialog.dismiss();
		}
	}
}
