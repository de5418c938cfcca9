/*
 * Claims the reward for consecutive play days: it records the claim, plays a sound, shows a toast,
 * refreshes the bait and weight display, closes the dialog and reports the coins to the server.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdReportGetCoin;
import velnelia.fishgame.network.request.GetCoinData;

class GetContinuePrizeClickListener implements DialogInterface.OnClickListener {
    final SeeBobberGdxActivity activity;
    /**
     * days is a 1-based count used as an index into coins and types, so it must lie between 1 and
     * their lengths; with days = 3 the third entries are used.
     */
    final int days;
    final long time;
    final int[] coins;
    final int[] types;

    GetContinuePrizeClickListener(SeeBobberGdxActivity activity, int days, long time, int[] coins, int[] types) {
        this.activity = activity;
        this.days = days;
        this.time = time;
        this.coins = coins;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatService.onEvent(this.activity, "getCoins", "days:" + Integer.valueOf(this.days).toString(), 1);
        // Stored with the dialog's time and day count and the coin amount for that day.
        this.activity.dataManager.setHaveGetContinuePrize(this.time, this.days, this.coins[this.days - 1]);
        // The sound plays only when music is not masked and the sound player exists.
        if (!this.activity.configManager.isMaskMusic() && this.activity.actionSound != null) {
            this.activity.actionSound.play(15);
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.get_coins_success), Toast.LENGTH_SHORT).show();
        this.activity.refreshBaitAndWeight();
        dialog.dismiss();
        // The report carries the user id from ConfigManager and the type and coins at the same day
        // index as the stored claim.
        GetCoinData gcData = new GetCoinData();
        gcData.userId = ConfigManager.getInstance(this.activity).getUserId();
        gcData.type = this.types[this.days - 1];
        gcData.coins = this.coins[this.days - 1];
        CmdReportGetCoin.post(this.activity, gcData);
    }
}
