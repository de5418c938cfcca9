/*
 * Public-field snapshot of a player's catch totals, serialized catch and goods strings, and weekly
 * figures; updateTime starts at 0.
 */
package velnelia.fishgame.network.data;

public class AllData {

    public String userId;

    public String userName;

    public String version;

    public long weightNum;

    public int fishNum;

    public long updateTime = 0L;

    public String allFish;

    public String goodsStr;

    public int weekStartTime;

    public int score;

    public int weekFishWeight;

    public int weekFishNum;

}
