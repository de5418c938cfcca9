/*
 * Keeps a clock offset so local wall-clock time can be turned into server time, and checks whether
 * that offset can still be trusted. syncServerTime hands this manager to a ServerTimeSyncTask,
 * which can report through the optional completion and failure callbacks. isSyncValid compares the
 * monotonic clock against the wall clock since the sync baseline. When they drift apart by a
 * second or more, it drops the synchronized flag so that callers know to sync again.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.util.Log;

import velnelia.fishgame.game.intf.ServerTimeIntf;
import velnelia.fishgame.utils.TimeUtils;

/**
 * 服务器时间管理器
 */
public class ServerTimeManager implements ServerTimeIntf {
    /**
     * Largest allowed gap, in milliseconds, between monotonic and wall-clock elapsed time before a
     * sync counts as stale.
     */
    public static final long TIME_TOLERANCE = 1000L;
    private static ServerTimeManager instance = null;
    Context context;

    /* 同步相关变量 */
    long timeOffset = 0;
    /**
     * Together with localTime, this is the baseline from which isSyncValid measures drift; these
     * fields have package access and are not written anywhere in this class.
     */
    long syncNanoTime;
    long serverTime;
    long localTime;
    boolean timeSynchronized = false;
    Thread syncThread = null;

    private ServerTimeManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the single instance on first call and keeps only the application context, so
     * later calls ignore their context argument.
     */
    public static ServerTimeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServerTimeManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 更新服务器时间
     */
    public void syncServerTime() {
        syncServerTime(null, null);
    }

    /**
     * 更新服务器时间
     *
     * @param syncComplete 同步完成回调
     */
    public void syncServerTime(Runnable syncComplete) {
        syncServerTime(syncComplete, null);
    }

    /**
     * 更新服务器时间
     *
     * @param syncComplete 同步完成回调
     * @param syncFailure  同步失败回调
     */
    public void syncServerTime(Runnable syncComplete, Runnable syncFailure) {
        System.nanoTime();
        // Passes this manager along with both callbacks, either of which may be null, to the task,
        // which runs through execute().
        ServerTimeSyncTask task = new ServerTimeSyncTask(this, syncComplete, syncFailure);
        task.execute();
    }

    /**
     * 检验服务器时间是否可用
     *
     * @return 可用返回true, 否则false
     */
    @Override
    public boolean isSyncValid() {
        boolean isValid = false;
        // Without a completed sync, the result is false without any clock being read.
        if (timeSynchronized) {
            long curNanoTime = System.nanoTime();
            long curLocalTime = System.currentTimeMillis();
            long nanoElapsed = curNanoTime - syncNanoTime;
            long tiemElapsed = curLocalTime - localTime;
            Log.i("ServerTimeManager", String.format("diffNano: %d, diffMillis: %d", TimeUtils.NanoToMillis(nanoElapsed), tiemElapsed));

            // Example: the clock is changed forward by 5 minutes one minute after sync, so nano
            // elapsed is 60000 ms and wall elapsed is 360000 ms; the gap of 300000 reaches the
            // 1000 ms tolerance, the result is false and the flag is cleared.
            if (Math.abs(TimeUtils.NanoToMillis(nanoElapsed) - tiemElapsed) < TIME_TOLERANCE) {
                isValid = true;
            } else {
                // 当超出容差范围时，应当重新同步服务器时间
                timeSynchronized = false;
            }
        }
        return isValid;
    }

    @Override
    public long getServerNow() {
        // Reads the device's current wall-clock time and shifts it by the stored offset.
        return adjustServerTime(System.currentTimeMillis());
    }

    @Override
    public long adjustServerTime(long localTime) {
        // Adds the offset to any local timestamp, e.g. local 1000 with offset 250 gives 1250; with
        // no sync the offset stays 0 and the time passes through unchanged.
        return localTime + timeOffset;
    }

    public long getSyncNanoTime() {
        return syncNanoTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public boolean isTimeSynchronized() {
        return timeSynchronized;
    }
}
