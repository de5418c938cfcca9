/*
 * Receives the ranking query outcome: on success it stores the result in the ranking screen and
 * fills the list, on failure it shows the retry button and a message for the error code.
 */
package velnelia.fishgame.ui;

import android.view.View;

import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdQuerySort;

/**
 * 获取排行榜监听器
 * 
 */
class SortQueryListener implements CmdQuerySort.OnQueryDoneListener {

	final SortActivity activity;

	SortQueryListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryDone(SortResultBO sortResult) {

		// 隐藏加载条
		activity.loadingBar.setVisibility(View.GONE);

		// 显示数据
		activity.sortResult = sortResult;
		activity.fillMoreInfo();
	}

	@Override
	public void onQueryFailed(int errorCode) {
		// 隐藏加载框
		activity.loadingBar.setVisibility(View.GONE);

		// 显示重试按钮
		activity.retryButton.setVisibility(View.VISIBLE);
		// NetworkManager maps the error code to a string resource id for the toast.
		activity.showToast(NetworkManager.getErrorMessageId(errorCode));
	}
}
