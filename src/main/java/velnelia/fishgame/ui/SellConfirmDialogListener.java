/*
 * Carries out a confirmed fish sale: it prices the entered amounts, records the sale through
 * DataManager, reports the gain and each sale type to the server, resets the screen and gives
 * sound and toast feedback.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.network.command.CmdReportFishSale;
import velnelia.fishgame.network.request.FishSaleData;

class SellConfirmDialogListener implements DialogInterface.OnClickListener {
    final SellConfirmClickListener listener;
    /**
     * sellKey and sellType hold the fresh and stock weights (entered number times 1000) computed
     * by SellConfirmClickListener.
     */
    final int sellKey;
    final int sellType;

    SellConfirmDialogListener(SellConfirmClickListener listener, int sellKey, int sellType) {
        this.listener = listener;
        this.sellKey = sellKey;
        this.sellType = sellType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no price loaded, only a toast is shown and the dialog is left open.
        if (this.listener.activity.fishPrice == null) {
            Toast.makeText(this.listener.activity, this.listener.activity.getResources().getString(R.string.sell_refresh_first), Toast.LENGTH_SHORT).show();
        } else {
            // When the data check fails nothing is sold or reported and an error toast is shown,
            // but the dialog is still dismissed.
            if (DataManager.getInstance(this.listener.activity).dataIsValid("SellFishActivity.onCreate")) {
                int freshNum = this.listener.activity.freshNumEdit.getNum();
                int stockNum = this.listener.activity.stockNumEdit.getNum();
                // The price uses the unscaled numbers from the edits: fresh price 5 with 2 entered
                // and stock price 3 with 4 entered gives 5*2 + 3*4 = 22 coins.
                int price = (this.listener.activity.fishPrice.getFreshPrice() * freshNum) + (this.listener.activity.fishPrice.getStockPrice() * stockNum);
                // The weights from the constructor are passed unchanged, together with the
                // combined price.
                DataManager.getInstance(this.listener.activity).sellFish(this.sellKey, this.sellType, price);
                CmdReportFishGain.post(this.listener.activity);
                ConfigManager configManager = ConfigManager.getInstance(this.listener.activity);
                FishSaleData fsData = new FishSaleData();
                fsData.userId = configManager.getUserId();
                // One report is sent per sale type with a non-zero amount; the same FishSaleData
                // object is refilled for the stock report.
                if (freshNum > 0) {
                    fsData.type = 1;
                    fsData.weight = freshNum;
                    fsData.coins = this.listener.activity.fishPrice.getFreshPrice() * freshNum;
                    CmdReportFishSale.post(this.listener.activity, fsData);
                }
                if (stockNum > 0) {
                    fsData.type = 2;
                    fsData.weight = stockNum;
                    fsData.coins = this.listener.activity.fishPrice.getStockPrice() * stockNum;
                    CmdReportFishSale.post(this.listener.activity, fsData);
                }
                // The stat events below read the edits again, after initWhenQueryOk has run.
                this.listener.activity.initWhenQueryOk();
                if (!configManager.isMaskMusic() && this.listener.activity.actionSound != null) {
                    this.listener.activity.actionSound.play(15);
                }
                if (this.listener.activity.freshNumEdit.getNum() > 0) {
                    StatService.onEvent(this.listener.activity, "sellFish", "Fresh", 1);
                }
                if (this.listener.activity.stockNumEdit.getNum() > 0) {
                    StatService.onEvent(this.listener.activity, "sellFish", "Stock", 1);
                }
                Toast.makeText(this.listener.activity, this.listener.activity.getResources().getString(R.string.sell_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.listener.activity,
                        this.listener.activity.getResources().getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }
    }
}
