/*
 * Reports the player's game data to the server without blocking the UI. updateGameDataAsync checks
 * the activity and the network, then starts a background thread. uploadGameData is the blocking
 * routine: it first sends the record largest fish once, then retries the fish-gain sync. Progress
 * is tracked through flags on DataManager and GearManager, so a report they mark as sent is not
 * repeated on a later call.
 */
package velnelia.fishgame.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.network.command.CmdReportMaxFish;

/**
 * 游戏相关数据管理
 */
public class GameDataUtils {

    public static final String TAG = "GameDataUtils";

    /**
     * 数据上报
     */
    public static void updateGameDataAsync(final Activity activity) {
        Log.i(TAG, "updateGameDataAsync: ");
        // A null activity is ignored, since both the network check and the Toast need a context.
        if (activity == null) return;

        // With no connection, only a short toast is shown and no thread is started.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            // 网络不可用提示
            Toast.makeText(activity, activity.getString(2131165378), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each call starts a new thread, so the runnable's work runs off the calling UI thread.
        Thread uploadThread = new Thread(new GameDataUploadRunnable(activity));
        uploadThread.start();
    }

    /**
     * 上传游戏数据，本方法为阻塞方法
     */
    static void uploadGameData(final Activity activity) {
        DataManager dataMgr = DataManager.getInstance(activity);
        GearManager gearMgr = GearManager.getInstance(activity);

        // The max-fish record is sent only while the uploaded flag is false. The flag is set and
        // saved only when the server returns 0, so any other code or an exception leaves it false
        // and the next call sends the record again.
        if(!dataMgr.isMaxFishUploaded()){
            ConfigManager configMgr = ConfigManager.getInstance(activity);
            // 提交历史最大鱼数据
            MaxFishBO maxFish = new MaxFishBO();
            maxFish.setUserId(configMgr.getUserId());
            maxFish.setName(configMgr.getUserName());
            maxFish.setFishType(dataMgr.getMaxFishType());
            maxFish.setFishWeight(dataMgr.getMaxFishWeight());
            maxFish.setCreateTime(dataMgr.getMaxFishTime());

            Log.i(TAG, String.format("Submit max fish data, type: %d, weight: %d, time: %d",
                    maxFish.getFishType(), maxFish.getFishWeight(), maxFish.getCreateTime()));
            try {
                int ret = CmdReportMaxFish.postDirect(activity, maxFish);
                Log.i(TAG, "submit max fish, return: " + ret);
                if (ret == 0) {
                    dataMgr.setMaxFishUploaded(true);
                    dataMgr.saveCfg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both managers must report their data as sent; if either has pending data, the sync runs.
        boolean isAllSynced = dataMgr.isDataSend() && gearMgr.isDataSend();
        if (!isAllSynced) {
            // The sync is attempted only if DataManager judges its data valid; otherwise nothing
            // is sent and no notice is shown.
            if(dataMgr.dataIsValid("MainActivity.onActivityResult")){
                // Allows up to three attempts: the post-decrement tests 3, 2 and 1 before each try
                // and stops at 0, or earlier once both flags report sent.
                int retryTime = 3;

                // 尝试若干次请求同步
                while (!isAllSynced && retryTime-- > 0) {
                    // 同步阻塞请求
                    CmdReportFishGain.postSync(activity);
                    isAllSynced = dataMgr.isDataSend() && gearMgr.isDataSend();
                }

                // 未全部同步，提示
                if (!isAllSynced) {
                    // The notice is posted to the UI thread because this blocking method may be
                    // running on a background thread.
                    activity.runOnUiThread(new DataNotSentNotifier(activity));
                }
            }

        } else {
            Log.i(TAG, "run: game data not changed");
        }
    }
}
