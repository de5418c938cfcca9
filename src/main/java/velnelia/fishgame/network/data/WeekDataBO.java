/*
 * Bean for weekly contest results: a status, two sort values, winner lists by number and by
 * weight, sponsor and winner-word arrays, and a player count. Each property is a private field
 * with a plain getter and setter. No checks or copies are made, so a setter keeps the caller's
 * array and the getter returns that same array.
 */
package velnelia.fishgame.network.data;

import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.ui.week.WinnerWords;

public class WeekDataBO {
    /** 返回的执行状态 */
    private int result;
    private int sortByWeight;
    private int sortByNum;

    /** 按数量排序的钓获之星 */
    private PlayerInfo[] winnerByNum;

    /** 按重量排序的钓获之星 */
    private PlayerInfo[] winnerByWeight;
    private SponsorInfo[] sponsorInfo;
    private WinnerWords[] winnerWords;

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setSortByWeight(int sortByWeight) {
        this.sortByWeight = sortByWeight;
    }

    public int getSortByWeight() {
        return sortByWeight;
    }

    public void setSortByNum(int sortByNum) {
        this.sortByNum = sortByNum;
    }

    public int getSortByNum() {
        return sortByNum;
    }

    public void setWinnerByNum(PlayerInfo[] winnerByNum) {
        this.winnerByNum = winnerByNum;
    }

    public PlayerInfo[] getWinnerByNum() {
        return winnerByNum;
    }

    public void setWinnerByWeight(PlayerInfo[] winnerByWeight) {
        this.winnerByWeight = winnerByWeight;
    }

    public PlayerInfo[] getWinnerByWeight() {
        return winnerByWeight;
    }

    public void setSponsorInfo(SponsorInfo[] info) {
        sponsorInfo = info;
    }

    public SponsorInfo[] getSponsorInfo() {
        return sponsorInfo;
    }

    public void setWinnerWords(WinnerWords[] winnerWords) {
        this.winnerWords = winnerWords;
    }

    public WinnerWords[] getWinnerWords() {
        return winnerWords;
    }

    /**
     * Declared after the other accessors but handled the same way; it stays 0 until setPlayerNum
     * is called.
     */
    private int playerNum;

    public void setPlayerNum(int num) {
        playerNum = num;
    }

    public int getPlayerNum() {
        return playerNum;
    }
}
