/*
 * Public-field record of one user's stay in a pond, with catch totals, coins, level and login
 * type. level starts at 1 and loginType at -1 until they are assigned.
 */
package velnelia.fishgame.network.data;

public class PondUserData {
    /** 鱼塘ID */
    public int pondId;
    /** 用户ID */
    public String userId;
    /** 用户名称 */
    public String username;
    /** 用户等级 */
    public int level = 1;

    /** 进入时间 */
    public long enterTime;
    /** 离开时间 */
    public long leaveTime;
    /** 总渔获重量 */
    public long fishWeight;
    /** 总渔获数量 */
    public int fishNum;
    /** 持有金币 */
    public int coins;

    /** 登录方式, 默认为 -1 */
    public int loginType = -1;

    @Override
    public String toString() {
        // Leaves out level and loginType, so the string does not show those two fields.
        return "PondUserData{" +
                "pondId=" + pondId +
                ", userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", enterTime=" + enterTime +
                ", leaveTime=" + leaveTime +
                ", fishWeight=" + fishWeight +
                ", fishNum=" + fishNum +
                ", coins=" + coins +
                '}';
    }
}
