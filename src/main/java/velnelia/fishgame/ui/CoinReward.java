/*
 * Plain data for one reward row in the coin list: an icon resource id, a reason text and an
 * integer num.
 */
package velnelia.fishgame.ui;

/**
 * @ClassName: CoinReward
 * @Description: 奖励信息结构
 */
class CoinReward {
    final GetCoinsActivity activity;
    public int img;
    public String reason;
    public int num;

    public CoinReward(GetCoinsActivity activity, int img, String reason, int num) {
        this.activity = activity;
        this.img = img;
        this.reason = reason;
        this.num = num;
    }
}
