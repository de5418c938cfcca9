/*
 * Uploads the prize winner's contact details to the server under CMD_REPORT_WINNER_INFO.
 * getWinnerInfoData reads the user id and the stored winner name, phone, address, post code and
 * words from the ConfigManager singleton, so those values must be saved there before either sender
 * runs. post passes the JSON to NetCmdExecutor.request with a ReportWinnerInfoHandler. postDirect
 * sends it through NetCmdExecutor.postDirect and reduces the reply to a boolean.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseOnly;
import velnelia.fishgame.network.request.WinnerInfoData;

public class CmdReportWinnerInfo {

    public static void post(Context context, CmdReportWinnerInfo.OnQueryDoneListener listener) {
        NetCmdExecutor.request(
                context,
                NetworkManager.CMD_REPORT_WINNER_INFO,
                JSON.toJSONString(getWinnerInfoData(context)),
                new ReportWinnerInfoHandler(listener));
    }

    public static WinnerInfoData getWinnerInfoData(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        WinnerInfoData data = new WinnerInfoData();
        data.userId = configManager.getUserId();
        data.userName = configManager.getWinnerName();
        data.tel = configManager.getWinnerTel();
        data.addr = configManager.getWinnerAddr();
        data.postCode = configManager.getWinnerPostCode();
        data.winnerWords = configManager.getWinnerWords();
        // weekStartTime is always sent as 0.
        data.weekStartTime = 0;
        return data;
    }

    /**
     * Returns true only when the body is non-empty, parses, and carries code 0. Every other
     * outcome returns false, including a non-zero code, which is logged with its message.
     */
    public static boolean postDirect(Context context) {
        String paramStr = JSON.toJSONString(getWinnerInfoData(context));
        String resultStr = NetCmdExecutor.postDirect(
                context,
                NetworkManager.CMD_REPORT_WINNER_INFO,
                paramStr);
        if (TextUtils.isEmpty(resultStr))
            return false;
        ResponseOnly response = JSON.parseObject(resultStr, ResponseOnly.class);
        if (response == null) {
            Log.i("CmdReportWinnerInfo", "Request failed: response is null");
            return false;
        } else if (response.code != 0) {
            Log.i("CmdReportWinnerInfo", String.format("Request failed: %s", response.message));
            return false;
        } else {
            return true;
        }
    }

    public interface OnQueryDoneListener {

        void onQueryDone();

        void onQueryFailed(int code);
    }
}
