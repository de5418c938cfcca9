/*
 * Handles the reply of the gear data download. On success the response text is written to the gear
 * data file in app-private storage, and GearManager is then initialised. An HTTP failure, or any
 * exception while saving or initialising, resets the gear timestamp instead.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.utils.SystemTimestampUtils;

final class GearDataResponseHandler extends TextHttpResponseHandler {
    final Context context;

    GearDataResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {
        Log.e("CmdQueryDataTimestamps", "refreshFishGear() failed: ", throwable);
        SystemTimestampUtils.resetGearTimestamp(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("CmdQueryDataTimestamps", "onSuccess()");
        try {
            String dataFile = GearManager.getDataFilename();
            // MODE_PRIVATE replaces the file's previous contents. The finally block closes the
            // stream even when write throws, and that exception then reaches the catch below.
            FileOutputStream fos = context.openFileOutput(dataFile, Context.MODE_PRIVATE);
            try {
                fos.write(responseString.getBytes());
            } finally {
                fos.close();
            }
            Log.i("CmdQueryDataTimestamps", String.format("%s download ok, %d bytes", dataFile, responseString.length()));
            // 初始化渔具
            GearManager.getInstance(context).init(context);
        } catch (Exception e) {
            e.printStackTrace();
            // 稍后重试
            SystemTimestampUtils.resetGearTimestamp(context);
        }
    }
}
