/*
 * On click, builds a MaxFishBO from the stored user id and name plus the recorded biggest fish,
 * then posts it with CmdReportMaxFish, using itself as the callback. On success it marks the fish
 * uploaded, saves and shows a toast. On failure it shows the message for the error code.
 */
package velnelia.fishgame.ui;

import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdReportMaxFish;

/**
 * 提交最大鱼到排行榜
 */
class SubmitMaxFishListener implements View.OnClickListener, CmdReportMaxFish.OnQueryDoneListener {
	final FishResultActivity activity;

	SubmitMaxFishListener(FishResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DataManager dataManager = DataManager.getInstance(activity);
		// A recorded weight of zero or below sends nothing and shows nothing.
		if (dataManager.getMaxFishWeight() <= 0)
			return;
		ConfigManager configManager = ConfigManager.getInstance(activity);
		MaxFishBO maxFish = new MaxFishBO();
		maxFish.setUserId(configManager.getUserId());
		maxFish.setName(configManager.getUserName());
		maxFish.setFishType(dataManager.getMaxFishType());
		maxFish.setFishWeight(dataManager.getMaxFishWeight());
		maxFish.setCreateTime(dataManager.getMaxFishTime());
		CmdReportMaxFish.post(activity, maxFish, this);
	}

	@Override
	public void onQueryDone() {
		DataManager dataManager = DataManager.getInstance(activity);
		dataManager.setMaxFishUploaded(true);
		// saveCfg comes after the flag is set, so the saved config includes it.
		dataManager.saveCfg();
		activity.showToast(R.string.fishcap_submit_ok);
	}

	@Override
	public void onQueryFailed(int code) {
		// The code is turned into a string resource id by NetworkManager before the toast.
		activity.showToast(NetworkManager.getErrorMessageId(code));
	}
}
