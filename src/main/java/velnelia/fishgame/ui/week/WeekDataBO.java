/*
 * Plain holder for one weekly query result: a rank by weight and one by count, the top players by
 * count and by weight, sponsors, winner messages, the player count and a result value. Setters
 * keep the arrays they are given, not copies. WeekActivity reads sortByWeight, winnerByWeight and
 * playerNum, and WeekMoreActivity reads winnerByWeight.
 */
package velnelia.fishgame.ui.week;

import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.data.SponsorInfo;

public class WeekDataBO{
	private int result;
	
    /**
     * WeekActivity.showWeekData reads this rank; 0 is shown there as the over-1000 text.
     */
    private int sortByWeight;
    private int sortByNum;
    
    private PlayerInfo[] winnerByNum;
    private PlayerInfo[] winnerByWeight;
    private SponsorInfo[] sponsorInfo;
    private WinnerWords[] winnerWords;
    
    // 参与人数
    private int playerNum;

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
	public void setSponsorInfo(SponsorInfo[] sponsorInfo) {
		this.sponsorInfo = sponsorInfo;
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
	public void setPlayerNum(int playerNum) {
		this.playerNum = playerNum;
	}
	public int getPlayerNum() {
		return playerNum;
	}
}
