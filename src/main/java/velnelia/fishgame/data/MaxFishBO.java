/*
 * Holds one biggest-fish record: who caught it, the fish type and weight, and a creation
 * timestamp. level starts at 1 and loginType at -1 until set; both are public fields without
 * accessors.
 */
package velnelia.fishgame.data;

public class MaxFishBO {

	private String userId;

	private String name;

	private int fishWeight;
	
	private int fishType;

	private long createTime;// 时间戳
	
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

	public int getFishWeight() {
		return fishWeight;
	}

	public void setFishWeight(int fishWeight) {
		this.fishWeight = fishWeight;
	}

	public int getFishType() {
		return fishType;
	}

	public void setFishType(int fishType) {
		this.fishType = fishType;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
