/*
 * Downloads pond data as text and saves it to PondManager's app-private file. It then reopens that
 * file and passes the stream to the static PondManager.initPonds. A failed request, or any
 * exception while writing, reading or initialising, resets the pond timestamp through
 * SystemTimestampUtils.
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

final class PondDataHandler extends TextHttpResponseHandler {
    final Context context;

    PondDataHandler(Context ctx) {
        context = ctx;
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
            String localFile = PondManager.getDataFilename();
            // MODE_PRIVATE overwrites an existing file, so the local copy always holds only the
            // latest download.
            FileOutputStream output = context.openFileOutput(localFile, Context.MODE_PRIVATE);
            try {
                output.write(responseString.getBytes());
            } finally {
                output.close();
            }
            Log.i("CmdQueryDataTimestamps", String.format("%s download ok", localFile));
            // The file is reopened only after the output stream is closed, so the reader sees
            // every byte that was written.
            FileInputStream is = context.openFileInput(PondManager.getDataFilename());
            try {
                PondManager.initPonds(context, is);
            } finally {
                // The input stream is closed even if initPonds throws. That exception then falls
                // to the catch, which resets the timestamp.
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SystemTimestampUtils.resetPondTimestamp(context);
        }
    }
}
