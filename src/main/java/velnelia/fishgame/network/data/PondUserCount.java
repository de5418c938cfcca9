/*
 * Public-field record of one pond's user count, with no logic.
 */
package velnelia.fishgame.network.data;

public class PondUserCount {
    /** 鱼塘ID */
    public int pondId;
    /** 该鱼塘用户数量 */
    public int num;
}
