/*
 * Fetches the server time on a background thread, writes it into the shared ServerTimeManager
 * fields, then runs the success or failure callback on the UI thread. doInBackground calls
 * syncServerTime, and its boolean reaches notifyResult through onPostExecute. The values passed to
 * execute are not read.
 */
package velnelia.fishgame.manager;

import android.os.AsyncTask;
import android.util.Log;

import velnelia.fishgame.network.command.CmdGetServerTime;

class ServerTimeSyncTask extends AsyncTask<Long, Integer, Boolean> {
    final ServerTimeManager serverTimeManager;
    Runnable onSuccess, onFailure;

    @Override
    protected Boolean doInBackground(Long... params) {
        return syncServerTime(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        notifyResult(result);
    }

    public ServerTimeSyncTask(ServerTimeManager serverTimeManager, Runnable onSuccess, Runnable onFailure) {
        this.serverTimeManager = serverTimeManager;

        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /**
     * 同步服务器时间
     */
    protected Boolean syncServerTime(Long... params) {

        boolean syncResult = false;

        try {
            // 获取网络时间，并校准本地时间
            long startTime = System.currentTimeMillis();
            // A null reply ends the sync with false before any manager field is written.
            Long serverTime = CmdGetServerTime.postDirect(serverTimeManager.context);
            if (serverTime == null) {
                return syncResult;
            }

            serverTimeManager.serverTime = serverTime;
            long endTime = System.currentTimeMillis();
            Log.i("ServerTimeManager", "sync operation use time: " + Long.toString(endTime - startTime));

            Log.i("ServerTimeManager", "ServerTime: " + serverTimeManager.serverTime);
            // Adds half the round trip, on the idea that the reply spent half of it in transit;
            // e.g. a 400 ms round trip adds 200 ms.
            serverTimeManager.serverTime = serverTimeManager.serverTime + (endTime - startTime) / 2; // 纠正同步用时
            Log.i("ServerTimeManager", "ServerTime adjusted: " + serverTimeManager.serverTime);

            serverTimeManager.localTime = System.currentTimeMillis();
            // timeOffset is server minus local time, and syncNanoTime records a monotonic
            // reference taken at the same moment.
            serverTimeManager.timeOffset = serverTimeManager.serverTime - serverTimeManager.localTime;
            serverTimeManager.syncNanoTime = System.nanoTime();
            // Set last, so a true flag means the time fields above have already been filled.
            serverTimeManager.timeSynchronized = true;

            syncResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return syncResult;
    }

    protected void notifyResult(Boolean result) {
        if (result) {
            if (onSuccess != null) {
                onSuccess.run();
            }
        } else {
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
