/*
 * One ranking row: user id, name, fish count and total weight. Weight is a long here, unlike the
 * int weight in PlayerInfo and MaxFishBO; level defaults to 1 and loginType to -1, both without
 * accessors.
 */
package velnelia.fishgame.data;

public class SortItemBO {

	private String userId;

	private String name;

	private long fishWeight;

	private int fishNum;
	
	public int level = 1;
	
	public int loginType = -1;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getFishWeight() {
		return fishWeight;
	}

	public void setFishWeight(long fishWeight) {
		this.fishWeight = fishWeight;
	}

	public int getFishNum() {
		return fishNum;
	}

	public void setFishNum(int fishNum) {
		this.fishNum = fishNum;
	}
}
