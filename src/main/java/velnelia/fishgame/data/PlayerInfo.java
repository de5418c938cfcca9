/*
 * Holds a player's id, name, level, catch count and weight and the two sort positions, all as
 * public fields that also have matching getters and setters, so direct writes and setter calls
 * change the same state.
 */
package velnelia.fishgame.data;

/** 玩家信息 */
public class PlayerInfo {
	public String userId;
	public int level;

	public String name;
	public int sortByNum;
	public int sortByWeight;
	public int fishNum;
	public int fishWeight;
	
	public int loginType = -1;

	/**
	 * Starts userId as an empty string and level at 1; name stays null and loginType keeps its -1
	 * default.
	 */
	public PlayerInfo() {
		userId = "";
		level = 1;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setSortByNum(int n) {
		this.sortByNum = n;
	}

	public int getSortByNum() {
		return sortByNum;
	}

	public void setSortByWeight(int n) {
		this.sortByWeight = n;
	}

	public int getSortByWeight() {
		return sortByWeight;
	}

	public void setFishNum(int n) {
		this.fishNum = n;
	}

	public int getFishNum() {
		return fishNum;
	}

	public void setFishWeight(int n) {
		this.fishWeight = n;
	}

	public int getFishWeight() {
		return fishWeight;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
}
