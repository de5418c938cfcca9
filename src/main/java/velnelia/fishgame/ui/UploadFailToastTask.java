/*
 * Runnable that shows a short toast with the failed-upload message. MaxFishUploadTask posts it to
 * the UI thread after its retries fail.
 */
package velnelia.fishgame.ui;

import android.widget.Toast;

import velnelia.fishgame.R;

class UploadFailToastTask implements Runnable {
    final MaxFishUploadTask parentTask;

    UploadFailToastTask(MaxFishUploadTask parentTask){
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        Toast.makeText(parentTask.activity,
                parentTask.activity.getResources().getString(R.string.sort_update_process_fail),
                Toast.LENGTH_SHORT).show();
    }
}
