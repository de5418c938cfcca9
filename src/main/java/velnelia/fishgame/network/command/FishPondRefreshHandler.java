/*
 * Receives downloaded pond data, saves it to the app's private pond data file and then loads the
 * ponds from that file. Any failure, whether in transport or while saving or loading, resets the
 * pond timestamp through SystemTimestampUtils.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.http.Header;

import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.utils.SystemTimestampUtils;

final class FishPondRefreshHandler extends TextHttpResponseHandler {
    final Context context;

    FishPondRefreshHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        Log.e("CmdQueryDataTimestamps", "refreshFishPond() failed: ", throwable);
        SystemTimestampUtils.resetPondTimestamp(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            String filename = PondManager.getDataFilename();
            // MODE_PRIVATE replaces any earlier file content. The stream is closed before the file
            // is reopened so that initPonds reads the complete body.
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                fos.write(responseString.getBytes());
            } finally {
                fos.close();
            }
            Log.i("CmdQueryDataTimestamps", String.format("%s download ok", filename));
            FileInputStream fis = context.openFileInput(PondManager.getDataFilename());
            try {
                PondManager.initPonds(context, fis);
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            // Errors from writing, from closing or from initPonds all end here, and the timestamp
            // is reset just as for a failed download.
            e.printStackTrace();
            SystemTimestampUtils.resetPondTimestamp(context);
        }
    }
}
