/*
 * Server clock contract: getServerNow and adjustServerTime return longs, with isSyncValid
 * reporting sync.
 */
package velnelia.fishgame.game.data;

public interface ServerTimeIntf {

    public boolean isSyncValid();
    public long getServerNow();
    public long adjustServerTime(long servertime);
}
