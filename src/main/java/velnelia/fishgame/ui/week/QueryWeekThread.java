/*
 * Fetches the weekly ranking off the UI thread, at most three tries 500 ms apart, and first
 * reports the fish catch whenever it has not been sent yet. The result is left in the activity's
 * weekData, sponsor and winner-words fields, then what 0 (loaded) or 1 (failed) goes to the hint
 * handler.
 */
package velnelia.fishgame.ui.week;

import android.os.Message;

import velnelia.fishgame.network.command.CmdReportFishGain;

class QueryWeekThread extends Thread {
	final WeekActivity activity;
	public QueryWeekThread(WeekActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Ranking kind passed to getWeekSort; the one-argument constructor keeps 3.
	 */
	private int sortType = 3;

	public QueryWeekThread(WeekActivity activity, int sortType) {
		super();
		this.activity = activity;
		this.sortType = sortType;
	}
	public void run() {
		// 最多尝试三次
		activity.weekData = null;
		for(int i = 0; i < 3; i++) {
			try {
				if(!activity.dataManager.isDataSend()
						&& activity.dataManager.dataIsValid("WeekActivity.QueryThread")) {
					// 先发送渔获量，才能取排行
					CmdReportFishGain.postSync(activity);
				}
				if(activity.dataManager.isDataSend()) {
					activity.weekData = activity.sortManager.getWeekSort(sortType);    //拿到的是一周排行
				}
				if(activity.weekData != null) {
					break;
				}
				Thread.sleep(500);
			}
			catch(Exception e) {
				activity.weekData = null;
				try { Thread.sleep(500); }catch(InterruptedException e1){}
			}
		}
		if(activity.weekData == null) {
			activity.sponsors = null;
			activity.winnerWordsList = null;
			Message m = activity.hintTask.obtainMessage();
			m.what = 1;
			activity.hintTask.sendMessage(m);
		}
		else {
			activity.sponsors = activity.weekData.getSponsorInfo();            //拿赞助商信息
			activity.winnerWordsList = activity.weekData.getWinnerWords();    //拿发言
			Message m = activity.hintTask.obtainMessage();
			m.what = 0;
			activity.hintTask.sendMessage(m);        //显示排行榜内容
		}
	}
}
