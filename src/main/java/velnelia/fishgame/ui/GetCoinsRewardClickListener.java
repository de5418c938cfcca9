/*
 * Claim button of a daily reward dialog. It records the claim for the given day, plays a sound
 * unless music is masked, shows a toast, refreshes bait and weight, and reports the coins to the
 * server.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdReportGetCoin;
import velnelia.fishgame.network.request.GetCoinData;

class GetCoinsRewardClickListener implements DialogInterface.OnClickListener {

    final SeeBobberGdxActivity activity;
    final long                 prizeKey;
    final int                  day;
    /**
     * coins and types are indexed by day - 1, so day is 1-based and must be within the length of
     * both arrays.
     */
    final int[]                coins;
    final int[]                types;

    GetCoinsRewardClickListener(SeeBobberGdxActivity activity, long prizeKey, int day, int[] coins, int[] types) {
        this.activity = activity;
        this.prizeKey = prizeKey;
        this.day = day;
        this.coins = coins;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dataManager.setHaveGetContinuePrize(prizeKey, day, coins[day - 1]);

        // The sound is skipped both when music is masked and when actionSound is null.
        if (!activity.configManager.isMaskMusic() && activity.actionSound != null) {
            activity.actionSound.play(15);
        }
        Toast.makeText(activity,
                activity.getResources().getString(R.string.msg_award_receive),
                Toast.LENGTH_SHORT).show();
        // 更新鱼饵和重量
        activity.refreshBaitAndWeight();
        dialog.dismiss();
        // 上传领取钱币记录
        GetCoinData data = new GetCoinData();
        data.userId = ConfigManager.getInstance(activity).getUserId();
        // Example: day 3 reports types[2] and coins[2], the same coin amount saved locally above.
        data.type = types[day - 1];
        data.coins = coins[day - 1];
        CmdReportGetCoin.post(activity, data);
    }
}
