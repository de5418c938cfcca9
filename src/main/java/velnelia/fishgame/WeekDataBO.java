/*
 * Plain data holder for one week's results: four int values plus arrays of sponsor entries,
 * players ranked by number, players ranked by weight, and winner messages. It has no logic. Each
 * setter stores the array it is given and each getter returns that same array, so callers share it
 * rather than receiving copies.
 */
package velnelia.fishgame;

public class WeekDataBO {
	private int playerNum;
	private int result;
	private int sortByNum;
	private int sortByWeight;
	private SponsorInfo[] sponsorInfo;
	/**
	 * Two separate rankings of PlayerInfo entries, one array per criterion; they are set and read
	 * independently.
	 */
	private PlayerInfo[] winnerByNum;
	private PlayerInfo[] winnerByWeight;
	private WinnerWords[] winnerWords;
	
	public int getPlayerNum() {
		return playerNum;
	}
	public int getResult() {
		return result;
	}
	public int getSortByNum() {
		return sortByNum;
	}
	public int getSortByWeight() {
		return sortByWeight;
	}
	public SponsorInfo[] getSponsorInfo() {
		return sponsorInfo;
	}
	public PlayerInfo[] getWinnerByNum() {
		return winnerByNum;
	}
	public PlayerInfo[] getWinnerByWeight() {
		return winnerByWeight;
	}
	public WinnerWords[] getWinnerWords() {
		return winnerWords;
	}
	public void setPlayerNum(int playerNum) {
		this.playerNum = playerNum;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setSortByNum(int sortByNum) {
		this.sortByNum = sortByNum;
	}
	public void setSortByWeight(int sortByWeight) {
		this.sortByWeight = sortByWeight;
	}
	public void setSponsorInfo(SponsorInfo[] sponsorInfo) {
		this.sponsorInfo = sponsorInfo;
	}
	public void setWinnerByNum(PlayerInfo[] winnerByNum) {
		this.winnerByNum = winnerByNum;
	}
	public void setWinnerByWeight(PlayerInfo[] winnerByWeight) {
		this.winnerByWeight = winnerByWeight;
	}
	public void setWinnerWords(WinnerWords[] winnerWords) {
		this.winnerWords = winnerWords;
	}
	
}
