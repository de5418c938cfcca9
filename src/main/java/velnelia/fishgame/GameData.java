/*
 * Plain holder for locally stored player data: user name, totals of fish, bait, weight and score,
 * this week's start time, weight and count, per-type catch counts, a goods name list and a check
 * string. Every field is read and written through a getter and setter, with no validation.
 */
package velnelia.fishgame;

//本地存储类
public class GameData {
	private String username;  //用户名
	private int fishNum;      //总钓鱼数量
	private int baitNum;	  //鱼饵数量
	private int weightNum;    //总重量
	private int scoreNum;     //总分数
	private int weekStartTime;//本周开始时间
	private int weekFishWeight;//本周钓鱼总重量
	private int weekFishNum;   //本周钓鱼总数量
	/**
	 * The setter keeps and the getter returns the same array reference, so changes a caller makes
	 * to the array show up here.
	 */
	private int[] allFishNum;  //每一种鱼的钓鱼总数
	private String goodsStr;  //道具名称列表
	/**
	 * This value is stored and returned exactly as given; nothing here computes or verifies it.
	 */
	private String md5;       //校验码
	
	public int[] getAllFishNum() {
		return allFishNum;
	}
	public int getBaitNum() {
		return baitNum;
	}
	public int getFishNum() {
		return fishNum;
	}
	public String getGoodsStr() {
		return goodsStr;
	}
	public String getMd5() {
		return md5;
	}
	public int getScoreNum() {
		return scoreNum;
	}
	public String getUsername() {
		return username;
	}
	public int getWeekFishNum() {
		return weekFishNum;
	}
	public int getWeekFishWeight() {
		return weekFishWeight;
	}
	public int getWeekStartTime() {
		return weekStartTime;
	}
	public int getWeightNum() {
		return weightNum;
	}
	public void setAllFishNum(int[] allFishNum) {
		this.allFishNum = allFishNum;
	}
	public void setBaitNum(int baitNum) {
		this.baitNum = baitNum;
	}
	public void setFishNum(int fishNum) {
		this.fishNum = fishNum;
	}
	public void setGoodsStr(String goodsStr) {
		this.goodsStr = goodsStr;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setScoreNum(int scoreNum) {
		this.scoreNum = scoreNum;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setWeekFishNum(int weekFishNum) {
		this.weekFishNum = weekFishNum;
	}
	public void setWeekFishWeight(int weekFishWeight) {
		this.weekFishWeight = weekFishWeight;
	}
	public void setWeekStartTime(int weekStartTime) {
		this.weekStartTime = weekStartTime;
	}
	public void setWeightNum(int weightNum) {
		this.weightNum = weightNum;
	}
}
