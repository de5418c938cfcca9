/*
 * Shows the unknown data error toast for the activity of the given FishGainReportTask, which posts
 * it through runOnUiThread.
 */
package velnelia.fishgame.ui.pay;

import android.widget.Toast;

import velnelia.fishgame.R;

class ToastTask implements Runnable{
	final FishGainReportTask task;
	
	ToastTask(FishGainReportTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		Toast.makeText(task.activity, task.activity.getResources()
				.getString(R.string.unknown_dataerr), Toast.LENGTH_SHORT).show();
	}
}
