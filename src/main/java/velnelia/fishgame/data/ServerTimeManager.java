/*
 * Process-wide singleton holding the offset between server time and the device clock;
 * adjustServerTime and getServerNow add that offset to local milliseconds. Synchronizing is handed
 * to SyncServerTimeTask, which receives this instance and the callbacks. isSyncValid compares the
 * wall-clock time elapsed since the sync with the elapsed time from the monotonic nanoTime clock,
 * and clears the synchronized flag when they differ by a second or more.
 */
package velnelia.fishgame.data;

import android.content.Context;
import android.util.Log;

import velnelia.fishgame.game.data.ServerTimeIntf;
import velnelia.fishgame.utils.TimeUtils;

public class ServerTimeManager implements ServerTimeIntf {
    private static ServerTimeManager instance = null;

    // 时间校验容忍值(1s)
    public static final long TIME_TOLERANCE = 1000;

    Context context;

    /**
     * Starts at 0, so before any sync adjusted times equal local times.
     */
    long serverTimeOffset = 0;
    long localTime;
    long serverTime;
    long syncNanoTime;

    boolean timeSynchronized = false;

    Thread syncThread = null;

    private ServerTimeManager(Context context) {
        this.context = context;
    }

    public static ServerTimeManager getInstance(Context context) {
        if (instance == null) {
            // Holds the application context rather than the caller's context; creation is not
            // synchronized.
            instance = new ServerTimeManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 获取服务器修正后的毫秒数
     *
     * @return
     */
    @Override
    public long adjustServerTime(long time) {
        return time + serverTimeOffset;
    }

    /**
     * 取得同步时对应的系统时间（毫秒）
     *
     * @return
     */
    public long getLocalTime() {
        return localTime;
    }

    /**
     * 获取当前经过服务器校正后的系统时间（毫秒）
     *
     * @return
     */
    @Override
    public long getServerNow() {
        return adjustServerTime(System.currentTimeMillis());
    }

    /**
     * 取得同步时对应的服务器时间（毫秒）
     *
     * @return
     */
    public long getServerTime() {
        return serverTime;
    }

    /**
     * 获取同步成功时的系统时间（纳米）
     *
     * @return
     */
    public long getSyncNanoTime() {
        return syncNanoTime;
    }

    /**
     * 判断本地时间是否准确
     *
     * @return
     */
    @Override
    public boolean isSyncValid() {
        if (timeSynchronized) {
            long curNanoTime = System.nanoTime();
            long curMillis = System.currentTimeMillis();

            long diffNano = curNanoTime - syncNanoTime;
            long diffMillis = curMillis - localTime;

            Log.i("ServerTimeManager", String.format("diffNano: %d, diffMillis: %d", TimeUtils.NanoToMillis(diffNano), diffMillis));
            // If both clocks report 60000 ms since the sync, the check passes. If the device clock
            // is moved forward an hour, diffMillis becomes 3660000 against 60000, so the check
            // fails and timeSynchronized stays false until another sync.
            if (Math.abs(TimeUtils.NanoToMillis(diffNano) - diffMillis) < TIME_TOLERANCE) {
                return true;
            } else {
                timeSynchronized = false;
            }
        }

        return false;
    }

    /**
     * 判断是否已经同步服务器时间
     *
     * @return
     */
    public boolean isTimeSynchronized() {
        return timeSynchronized;
    }

    /**
     * 同步服务器时间
     */
    public void syncServerTime() {
        syncServerTime(null, null);
    }

    /**
     * 同步服务器时间
     */
    public void syncServerTime(Runnable finishRunnable) {
        syncServerTime(finishRunnable, null);
    }

    /**
     * 同步服务器时间
     */
    public void syncServerTime(Runnable func, Runnable failFunc) {
        System.nanoTime();

        // The task gets this manager plus both callbacks; either callback may be null through the
        // shorter overloads.
        new SyncServerTimeTask(this, func, failFunc).execute();
    }
}
