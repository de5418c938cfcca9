/*
 * Mutable player totals with private fields and plain accessors that do no validation; unset
 * numbers read 0 and unset references read null.
 */
package velnelia.fishgame.game.data;

public class GameData {
	private String username;
	private String md5;
	private String goodsStr;
	private int baitNum;
	/**
	 * weightNum is a long while weekFishWeight is an int, so copying the total into the weekly
	 * field can overflow.
	 */
	private long weightNum;
	private int scoreNum;
	private int fishNum;

	private int weekStartTime;
	private int weekFishNum;
	private int weekFishWeight;
	
	/**
	 * The setter stores and the getter returns the same array reference, so changes through either
	 * are visible to every holder.
	 */
	private int[] allFishNum;

	public int getBaitNum() {
		return baitNum;
	}

	public void setBaitNum(int baitNum) {
		this.baitNum = baitNum;
	}

	public long getWeightNum() {
		return weightNum;
	}

	public void setWeightNum(long weightNum) {
		this.weightNum = weightNum;
	}

	public int getScoreNum() {
		return scoreNum;
	}

	public void setScoreNum(int scoreNum) {
		this.scoreNum = scoreNum;
	}

	public int getFishNum() {
		return fishNum;
	}

	public void setFishNum(int fishNum) {
		this.fishNum = fishNum;
	}

	public int[] getAllFishNum() {
		return allFishNum;
	}

	public void setAllFishNum(int[] allFishNum) {
		this.allFishNum = allFishNum;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getGoodsStr() {
		return goodsStr;
	}

	public void setGoodsStr(String goodsStr) {
		this.goodsStr = goodsStr;
	}

	public int getWeekStartTime() {
		return weekStartTime;
	}

	public void setWeekStartTime(int weekStartTime) {
		this.weekStartTime = weekStartTime;
	}

	public int getWeekFishNum() {
		return weekFishNum;
	}

	public void setWeekFishNum(int weekFishNum) {
		this.weekFishNum = weekFishNum;
	}

	public int getWeekFishWeight() {
		return weekFishWeight;
	}

	public void setWeekFishWeight(int weekFishWeight) {
		this.weekFishWeight = weekFishWeight;
	}
}
