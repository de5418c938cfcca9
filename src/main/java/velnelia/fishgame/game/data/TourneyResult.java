/*
 * One player's standing in a tourney: place, total weight, number of fish, name and unique id.
 */
package velnelia.fishgame.game.data;

/**
 * 比赛成绩。IMEI为玩家的唯一标识（用户ID），"-1"表示没有成绩的玩家。
 */
public class TourneyResult {
	public int id;
	public int tourneyId;
	public int place;
	/**
	 * The player's unique id. setUniqueId and setIMEI both write this field, and getUniqueId reads
	 * it.
	 */
	public String IMEI;
	public String username;
	public int weight;
	public int num;
	/**
	 * level and loginType have no accessors here and are reached only as public fields; toString
	 * leaves them out.
	 */
	public int level;
	public int loginType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTourneyId() {
		return tourneyId;
	}

	public void setTourneyId(int tourneyId) {
		this.tourneyId = tourneyId;
	}

	public int getPlace() {
		return place;
	}

	public void setPlace(int place) {
		this.place = place;
	}

	public String getUniqueId() {
		return IMEI;
	}

	public void setUniqueId(String uniqueId) {
		IMEI = uniqueId;
	}

	public void setIMEI(String IMEI) {
		this.IMEI = IMEI;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public String toString() {
		return "TourneyResult{id=" + id + ", tourneyId=" + tourneyId + ", place=" + place + ", IMEI=" + IMEI
				+ ", username=" + username + ", weight=" + weight + ", num=" + num + "}";
	}
}
