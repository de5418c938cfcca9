/*
 * Handles the system timestamp query. The JSON reply is parsed, and its switches are copied into
 * ConfigManager and PaymentManager. Each server timestamp is then compared with the locally saved
 * one: a newer stage, pond or gear value starts the matching CmdQueryDataTimestamps refresh, and a
 * changed splash ad value replaces the splash image. The saved timestamps are rewritten only when
 * one of these changed. A non-zero code or an HTTP failure is only logged.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.PaymentManager;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.SystemTimestamps;
import velnelia.fishgame.ui.ad.AdViewUtils;
import velnelia.fishgame.utils.SystemTimestampUtils;

/** 获取系统时间戳响应 */
final class TimestampQueryHandler implements NetCmdResponseHandler {
    final ConfigManager configManager;
    final Context context;

    TimestampQueryHandler(ConfigManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The TypeReference subclass carries the full generic type, so data is read as
        // SystemTimestamps rather than as a plain JSON object.
        ResponseData<SystemTimestamps> resp = JSON.parseObject(responseString, new TimestampsTypeReference(this));
        Log.i("CmdQueryDataTimestamps", String.format("data: %s", resp.toString()));
        if (resp.code == 0) {
            boolean updated = false;
            // An empty or missing value becomes "OFF", the field's own default, so the splash
            // comparison below treats it as ads off.
            if (TextUtils.isEmpty(resp.data.splashAdview))
                resp.data.splashAdview = "OFF";
            Log.i("CmdQueryDataTimestamps", String.format("gameDataTimestamp: %d", resp.data.gameDataTimestamp));
            Log.i("CmdQueryDataTimestamps", String.format("fishStageTimestamp: %d", resp.data.fishStageTimestamp));
            Log.i("CmdQueryDataTimestamps", String.format("fishPondTimestamp: %d", resp.data.fishPondTimestamp));
            Log.i("CmdQueryDataTimestamps", String.format("fishGearTimestamp: %d", resp.data.fishGearTimestamp));
            Log.i("CmdQueryDataTimestamps", String.format("splashAdview: %s", resp.data.splashAdview));
            Log.i("CmdQueryDataTimestamps", String.format("showPayButton: %s", resp.data.showPayButton));
            Log.i("CmdQueryDataTimestamps", String.format("showBanner: %s", resp.data.showBanner));
            configManager.setShowBanner(resp.data.showBanner);
            configManager.setRedFishRate(resp.data.redFishRate);
            configManager.saveCfg();

            SystemTimestamps serverTimes = resp.data;
            // Values assigned to localTimes below are persisted only if updated ends up true.
            SystemTimestamps localTimes = SystemTimestampUtils.loadSystemProperties(context);

            // 只要不为0, 都设置为true
            configManager.setAvatarUpload(serverTimes.avatarUpload != 0);

            PaymentManager pm = PaymentManager.getInstance(context);
            pm.setShowPayButton(resp.data.showPayButton);

            DataManager cm = DataManager.getInstance(context);
            // A device that has catches but no update time gets the current time. After that, the
            // check below restores server catch data only when the server timestamp is later than
            // now. For example, takeNum 3 with updateTime 0 becomes updateTime = now.
            if (cm.getUpdateTime() == 0 && cm.getTakeNum() > 0) {
                Log.i("CmdQueryDataTimestamps", "onSuccess(): local gameDataTimestamp is zero ");
                cm.setUpdateTime(System.currentTimeMillis());
            }
            // 下载最新数据
            if (serverTimes.gameDataTimestamp > cm.getUpdateTime()) {
                // gameDataTimestamp is compared with DataManager, not with localTimes, and it
                // never sets updated.
                CmdQueryDataTimestamps.restoreFishGain(context);
            }

            // For example, server 5 against local 3 starts refreshFishStage and records 5. If that
            // download fails, StageDataResponseHandler calls resetStageTimestamp.
            if (serverTimes.fishStageTimestamp > localTimes.fishStageTimestamp) {
                updated = true;
                CmdQueryDataTimestamps.refreshFishStage(context);
                localTimes.fishStageTimestamp = serverTimes.fishStageTimestamp;
            }

            if (serverTimes.fishPondTimestamp > localTimes.fishPondTimestamp) {
                updated = true;
                CmdQueryDataTimestamps.refreshFishPond(context);
                localTimes.fishPondTimestamp = serverTimes.fishPondTimestamp;
            }

            if (serverTimes.fishGearTimestamp > localTimes.fishGearTimestamp) {
                updated = true;
                CmdQueryDataTimestamps.refreshFishGear(context);
                localTimes.fishGearTimestamp = serverTimes.fishGearTimestamp;
            }

            // 比较开屏广告
            if (!TextUtils.equals(serverTimes.splashAdview, localTimes.splashAdview)) {
                updated = true;
                // The old image is always removed first. A new one is fetched only when the server
                // value is non-null and is not "OFF" in any letter case.
                AdViewUtils.deleteSplashAdImage();
                if (serverTimes.splashAdview != null && !TextUtils.equals(serverTimes.splashAdview.toUpperCase(), "OFF")) {
                    AdViewUtils.downloadSplashAdImage();
                }
                localTimes.splashAdview = serverTimes.splashAdview;
            } else if (!AdViewUtils.isSplashAdExists() && !TextUtils.equals(localTimes.splashAdview.toUpperCase(), "OFF")) {
                // When nothing changed but the image is missing and ads are on, the image is
                // fetched again; updated stays false, so nothing is saved.
                AdViewUtils.downloadSplashAdImage();
            }

            if (updated) {
                // 保存时间戳
                SystemTimestampUtils.saveSystemProperties(context, localTimes);
            }

        } else {
            // Config, payment and timestamps stay as they were.
            Log.i("CmdQueryDataTimestamps", String.format("Refresh failed: %s", resp.message));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.i("CmdQueryDataTimestamps", String.format(
                "CMD_QUERY_TIMESTAMP execute failed. statusCode: %d, response: %s", statusCode, responseString));
    }
}
