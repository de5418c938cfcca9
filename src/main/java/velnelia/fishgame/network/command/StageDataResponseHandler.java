/*
 * Saves a downloaded stage data response to the stage data file in private storage, then
 * initialises StageManager. An HTTP failure, or any exception while writing or initialising,
 * resets the stage timestamp instead; a null response body is one such exception.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.utils.SystemTimestampUtils;

final class StageDataResponseHandler extends TextHttpResponseHandler {
    final Context context;

    StageDataResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("CmdQueryDataTimestamps", "refreshFishStage() failed: ", throwable);
        // 稍后重试
        SystemTimestampUtils.resetStageTimestamp(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("CmdQueryDataTimestamps", "onSuccess()");
        try {
            // 保存
            String dataFile = StageManager.getDataFilename();
            FileOutputStream fos = context.openFileOutput(dataFile, Context.MODE_PRIVATE);
            try {
                fos.write(responseString.getBytes());
            } finally {
                fos.close();
            }
            Log.i("CmdQueryDataTimestamps", String.format("%s download ok", dataFile));
            // 初始化关卡
            StageManager.getInstance(context).init(context);
        } catch (Exception e) {
            // This catch covers both the write and the init call, so a file that was written but
            // then failed to initialise also resets the timestamp.
            e.printStackTrace();
            // 稍后重试
            SystemTimestampUtils.resetStageTimestamp(context);
        }
    }
}
