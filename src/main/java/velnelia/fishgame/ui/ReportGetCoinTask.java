/*
 * Runnable that reports gained coins. It builds a GetCoinData with the user id, a mapped type and
 * the coin amount, and posts it through CmdReportGetCoin.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdReportGetCoin;
import velnelia.fishgame.network.request.GetCoinData;

/**
 * 向服务端上报金币
 */
class ReportGetCoinTask implements Runnable {

    private final SeeBobberGdxActivity activity;
    private final int type;
    private final int coins;

    ReportGetCoinTask(SeeBobberGdxActivity activity, int type, int coins) {
        this.activity = activity;
        this.type = type;
        this.coins = coins;
    }

    @Override
    public void run() {
        GetCoinData getCoinData = new GetCoinData();
        getCoinData.userId = ConfigManager.getInstance(activity).getUserId();
        // Type 2 maps to 1024 and type 1 maps to 1031. Any other type leaves getCoinData.type at
        // its initial value.
        switch (type) {
            case 2:
                getCoinData.type = 1024;
                break;
            case 1:
                getCoinData.type = 1031;
                break;
            default:
                break;
        }
        getCoinData.coins = coins;
        CmdReportGetCoin.post(activity, getCoinData);
    }
}
