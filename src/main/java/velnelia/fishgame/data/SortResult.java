/*
 * Holds ranking results: two integer positions (by count and by weight), a rank change, and two
 * three-slot PlayerInfo arrays for the leaders. The constructor pre-fills both arrays, so a fresh
 * instance exposes no null entries.
 */
package velnelia.fishgame.data;

public class SortResult {

	private int sortByNum = 0;
	private int sortByWeight = 0;
	private int inc = 0; // 排名变化
	private PlayerInfo[] winnerByNum = null; // 按所到条数的前三个名字
	private PlayerInfo[] winnerByWeight = null; // 按所到重量的前三个名字

	/**
	 * Each slot gets its own PlayerInfo, so callers can read all three entries right away.
	 */
	public SortResult() {
		winnerByNum = new PlayerInfo[3];
		winnerByWeight = new PlayerInfo[3];
		for (int i = 0; i < 3; i++) {
			winnerByNum[i] = new PlayerInfo();
			winnerByWeight[i] = new PlayerInfo();
		}
	}

	public void setSortByNum(int sortByNum) {
		this.sortByNum = sortByNum;
	}

	public int getSortByNum() {
		return sortByNum;
	}

	public int getSortByWeight() {
		return sortByWeight;
	}

	public void setSortByWeight(int sortByWeight) {
		this.sortByWeight = sortByWeight;
	}

	public PlayerInfo[] getWinnerByNum() {
		return winnerByNum;
	}

	/**
	 * Keeps the array reference as passed; its length is not checked against three.
	 */
	public void setWinnerByNum(PlayerInfo[] winnerByNum) {
		this.winnerByNum = winnerByNum;
	}

	public PlayerInfo[] getWinnerByWeight() {
		return winnerByWeight;
	}

	public void setWinnerByWeight(PlayerInfo[] winnerByWeight) {
		this.winnerByWeight = winnerByWeight;
	}

	public void setInc(int inc) {
		this.inc = inc;
	}

	public int getInc() {
		return inc;
	}
}
