/*
 * Turns the loader threads' status codes into UI updates on the ranking screen, running on the
 * looper of the thread that creates it. Codes 1 and 2 come from the ranking loader, and both
 * refill the lists, code 1 after a server-problem toast. Codes 3 and 4 come from the own-rank
 * thread, and code 3 carries the SortResult to show.
 */
package velnelia.fishgame.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.data.SortResult;

/**
 * @ClassName: SortResultHandler
 * @Description: Message消息处理器。 1：获取排行数据失败
 *               2：获取排行数据成功 3：获取个人排名成功 4：获取个人排名失败
 */
@SuppressLint("HandlerLeak")
class SortResultHandler extends Handler {
    final SortActivity activity;

    SortResultHandler(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(
                        activity,
                        activity.getResources().getString(
                                R.string.common_server_problem),
                        Toast.LENGTH_LONG).show();
                // 对各列表和界面进行初始化
                activity.fillMoreInfo();
                break;
            case 2:
                // 对各列表和界面进行初始化
                activity.fillMoreInfo();
                break;
            case 3: {
                // Only code 3 carries a payload in obj.
                SortResult result = (SortResult) msg.obj;
                // 填充数据
                activity.fillSelfInfo(result);
                break;
            }
            case 4:
                Toast.makeText(
                        activity,
                        activity.getResources().getString(
                                R.string.common_server_problem),
                        Toast.LENGTH_LONG).show();
                // The failure path itself hides the progress bar and re-enables the more button.
                activity.progressBar.setVisibility(View.GONE);
                activity.moreButton.setEnabled(true);
        }
        super.handleMessage(msg);
    }
}
