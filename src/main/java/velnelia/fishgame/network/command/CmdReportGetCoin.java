/*
 * Reports that the player received diamonds by sending a caller-built GetCoinData under
 * CMD_REPORT_GETCOIN, with ReportGetCoinHandler taking the reply. The public constants are the
 * numeric codes for the reward sources, kept alongside the command that reports them.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.GetCoinData;

/**
 * 报告获得钻石信息
 */
public class CmdReportGetCoin {

    /**
     * The codes sit in separate ranges by group: 1001 to 1002, 1011 to 1017, 1021 to 1024, and
     * 1031.
     */
    public static final int STRAW_COIN = 1001;
    //新用户
    //500金币
    public static final int NEW_USER_500G = 1002;
    //连续2天
    //1000金币
    public static final int CONTINUE_2_DAY_1000G = 1021;
    //连续3天
    //1000金币
    public static final int CONTINUE_3_DAY_1000G = 1022;
    //连续4天
    //1000金币
    public static final int CONTINUE_4_DAY_1000G = 1023;
    //连续5天
    //1000金币
    public static final int CONTINUE_5_DAY_1000G = 1024;
    /**
     * The seven day codes are consecutive, so day n equals 1010 + n; for example, day 3 is 1013.
     */
    public static final int FISHING_DAY_1 = 1011;
    public static final int FISHING_DAY_2 = 1012;
    public static final int FISHING_DAY_3 = 1013;
    public static final int FISHING_DAY_4 = 1014;
    public static final int FISHING_DAY_5 = 1015;
    public static final int FISHING_DAY_6 = 1016;
    public static final int FISHING_DAY_7 = 1017;
    //幸运转盘
    public static final int LUCKY_DRAW = 1031;

    public static void post(Context context, GetCoinData data) {
        Log.i("CmdReportGetCoin", "CmdReportGetCoin.post(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_GETCOIN,
                jsonStr,
                new ReportGetCoinHandler());
    }
}
