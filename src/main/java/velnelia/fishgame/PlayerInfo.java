/*
 * Plain holder for one leaderboard row: player name, catch count, total weight, and rank by count
 * and by weight, with getters and setters only.
 */
package velnelia.fishgame;

/**
 * 玩家信息类
 */
public class PlayerInfo {
	private String name;//名字
	private int fishNum;//鱼的数量
	private int fishWeight;//鱼总重量
	
	private int sortByNum;//按条数排名
	private int sortByWeight;//按重量排名
	
	public int getFishNum() {
		return fishNum;
	}
	public int getFishWeight() {
		return fishWeight;
	}
	public String getName() {
		return name;
	}
	public int getSortByNum() {
		return sortByNum;
	}
	public int getSortByWeight() {
		return sortByWeight;
	}
	public void setFishNum(int fishNum) {
		this.fishNum = fishNum;
	}
	public void setFishWeight(int fishWeight) {
		this.fishWeight = fishWeight;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSortByNum(int sortByNum) {
		this.sortByNum = sortByNum;
	}
	public void setSortByWeight(int sortByWeight) {
		this.sortByWeight = sortByWeight;
	}
}
