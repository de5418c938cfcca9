/*
 * Loads the user's own weekly ranking off the UI thread and hands it to the activity's hint
 * handler, which updates the screen on its own thread.
 */
package velnelia.fishgame.ui.week;

import android.os.Message;

/*package*/ class LoadSelfWeekThread  extends Thread {
	final WeekActivity activity;
	LoadSelfWeekThread(WeekActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Message m = activity.hintTask.obtainMessage();
			WeekDataBO data = activity.sortManager.getSelfWeekSort();
			if(data != null) {
				activity.sponsors = data.getSponsorInfo();            //拿赞助商信息
				activity.winnerWordsList = data.getWinnerWords();    //拿发言
			}
			else {
				activity.sponsors = null;
				activity.winnerWordsList = null;
			}
			// What 2 passes the data, which may be null, as obj; the handler's case 3 deals with
			// failure.
			m.what = 2;
			m.obj = data;
			activity.hintTask.sendMessage(m);        //显示排行榜内容
		}
		catch(Exception e) {
			e.printStackTrace();
			activity.weekData = null;
			Message m = new Message();
			m.what = 3;
			activity.hintTask.sendMessage(m);
		}
	}
}
