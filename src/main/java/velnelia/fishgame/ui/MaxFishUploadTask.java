/*
 * Upload job with two parts. First it reports the best fish record once, until the server returns
 * 0. Then it retries the fish-gain report up to three times while the data is unsent and valid. If
 * that still fails, it posts a failure toast through runOnUiThread so the toast reaches the UI
 * thread.
 */
package velnelia.fishgame.ui;

import android.util.Log;

import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.command.CmdReportFishGain;

class MaxFishUploadTask implements Runnable {
    final MainActivity activity;

    MaxFishUploadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 提交最大鱼数据
        if (!activity.dataManager.isMaxFishUploaded()) {
            ConfigManager configManager = ConfigManager.getInstance(activity);
            DataManager dataManager = DataManager.getInstance(activity);

            MaxFishBO maxFish = new MaxFishBO();
            maxFish.setUserId(configManager.getUserId());
            maxFish.setName(configManager.getUserName());
            maxFish.setFishType(dataManager.getMaxFishType());
            maxFish.setFishWeight(dataManager.getMaxFishWeight());
            maxFish.setCreateTime(dataManager.getMaxFishTime());
            Log.i("MainActivity", String.format("Submit max fish data, type: %d, weight: %d, time: %d",
                    maxFish.getFishType(), maxFish.getFishWeight(), maxFish.getCreateTime()));

            try {
                // Exceptions are caught and printed, so a failed report does not stop the
                // fish-gain retry below.
                int ret = SortManager.getInstance(activity).reportMaxFish(maxFish);
                Log.i("MainActivity", "submit max fish, return: "+ret);
                if (ret == 0) {
                    dataManager.setMaxFishUploaded(true);
                    // The flag is saved right away so the record is not sent again after a
                    // restart.
                    dataManager.saveCfg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //数据尚未同步时，最多重试上报3次
        if (!activity.dataManager.isDataSend()
                && activity.dataManager.dataIsValid("MainActivity.onActivityResult")) { //校验游戏数据
            // The loop stops as soon as isDataSend turns true. If the second post succeeds, for
            // example, it sends two posts instead of three.
            for (int i = 0; !activity.dataManager.isDataSend() && i < 3; i++) {
                CmdReportFishGain.postSync(activity);
            }

            if(!activity.dataManager.isDataSend()){
                // Reached only after all three attempts leave the data unsent.
                activity.runOnUiThread(new UploadFailToastTask(this));
            }
        }
    }
}
