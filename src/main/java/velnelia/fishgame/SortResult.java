/*
 * Holds one leaderboard answer: the player's rank by weight and by fish count, a rank change
 * value, and the top players by each measure. The constructor fills both winner arrays with three
 * empty PlayerInfo objects, so readers get non-null entries until a setter replaces the array.
 * Setters and getters hand the array references straight through, so changes made to a returned
 * array show up in this object.
 */
package velnelia.fishgame;

/**
 * 存储排行信息的对象类定义.
 *
 */
public class SortResult {
    private int sortByWeight; // 按鱼权重排名.
    private int sortByNum; // 按钓鱼条数排名.
    private PlayerInfo[] winnerByNum; // 按钓鱼数排名的前三名.
    private PlayerInfo[] winnerByWeight; // 按鱼权重排名的前三名.
    /**
     * Rank change as stored by setInc; it is 0 until then.
     */
    private int inc;

    public SortResult() {
        // Rank 0 means no rank has been set yet.
        sortByNum = 0;
        sortByWeight = 0;
        inc = 0;
        winnerByNum = null;
        winnerByWeight = null;

        winnerByNum = new PlayerInfo[3]; // 排行前3名.
        winnerByWeight = new PlayerInfo[3]; // 排行前3名.
        for (int i = 0; i < 3; i++) {
            winnerByNum[i] = new PlayerInfo();
            winnerByWeight[i] = new PlayerInfo();
        }
    }

    public int getInc() {
        return inc;
    }

    public int getSortByNum() {
        return sortByNum;
    }

    public int getSortByWeight() {
        return sortByWeight;
    }

    public PlayerInfo[] getWinnerByNum() {
        return winnerByNum;
    }

    public PlayerInfo[] getWinnerByWeight() {
        return winnerByWeight;
    }

    /**
     * 设置排名变化.
     *
     * @param inc 排名变化
     */
    public void setInc(int inc) {
        this.inc = inc;
    }

    public void setSortByNum(int sort) {
        sortByNum = sort;
    }

    public void setSortByWeight(int sort) {
        sortByWeight = sort;
    }

    /**
     * Stores the given array itself, whatever its length or even null, and getWinnerByNum returns
     * that same array.
     */
    public void setWinnerByNum(PlayerInfo[] winners) {
        winnerByNum = winners;
    }

    public void setWinnerByWeight(PlayerInfo[] winners) {
        winnerByWeight = winners;
    }

}
