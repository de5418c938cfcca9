/*
 * Downloads stage data as text and writes it to StageManager's app-private file. It then
 * reinitialises the stage manager singleton. A failed request, or any exception during the write
 * or the init, resets the stored stage timestamp through SystemTimestampUtils.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.utils.SystemTimestampUtils;

final class StageDataHandler extends TextHttpResponseHandler {
    final Context context;

    StageDataHandler(Context ctx) {
        context = ctx;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        Log.e("CmdQueryDataTimestamps", "refreshFishStage() failed: ", throwable);
        // The throwable is logged before the stage timestamp is reset.
        SystemTimestampUtils.resetStageTimestamp(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("CmdQueryDataTimestamps", "onSuccess()");
        try {
            String localFile = StageManager.getDataFilename();
            // MODE_PRIVATE truncates the previous file, so each download fully replaces it.
            FileOutputStream output = context.openFileOutput(localFile, Context.MODE_PRIVATE);
            try {
                output.write(responseString.getBytes());
            } finally {
                // Closing in finally releases the file even if write fails. The exception then
                // reaches the outer catch.
                output.close();
            }
            Log.i("CmdQueryDataTimestamps", String.format("%s download ok", localFile));
            // init is called only after the file is closed and complete. An exception here also
            // resets the timestamp.
            StageManager.getInstance(context).init(context);
        } catch (Exception e) {
            e.printStackTrace();
            SystemTimestampUtils.resetStageTimestamp(context);
        }
    }
}
