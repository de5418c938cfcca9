package velnelia.fishgame.network.data;

/**
 * type takes one of the TYPE_ constants. The tourney values come in pairs, one direct award and
 * one sponsor ad.
 */
public class AdviewClickData {

    public static final int TYPE_SPLASH                 = 1;    // 开屏
    public static final int TYPE_TOURENY_OPEN_AWARD     = 2;    // 彩蛋大赛 - 直接奖励
    public static final int TYPE_TOURENY_OPEN_SPONSOR   = 3;    // 彩蛋大赛 - 赞助广告
    public static final int TYPE_TOURENY_WEEK_AWARD     = 4;    // 一周大赛 - 直接奖励
    public static final int TYPE_TOURENY_WEEK_SPONSOR   = 5;    // 一周大赛 - 赞助广告
    public static final int TYPE_TOURENY_LAST_WEEK_AWARD    = 6;    // 上周大赛 - 直接奖励
    public static final int TYPE_TOURENY_LAST_WEEK_SPONSOR  = 7;    // 上周大赛 - 赞助广告

    public int type;

    public String info;

    public String userId;

}
