/*
 * Serializable tournament record whose fields are public and also reachable through getters and
 * setters, so both styles touch the same state. Constants give the type, state and scoreType
 * codes. String fields start empty rather than null and scoreType starts at SCORE_WEIGHT; toString
 * prints every field except timestamp.
 */
package velnelia.fishgame.game.data;

import java.io.Serializable;

public class Tourney implements Serializable {
	/**
	 * A fixed serialVersionUID lets serialized instances still load after fields change, as long
	 * as the changes stay compatible under Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Type codes run 1 to 3 and state codes 1 to 4, so a value of 1 alone does not show which set
	 * it belongs to.
	 */
	public static final int TYPE_OPEN = 1;
	public static final int TYPE_FREE = 2;
    public static final int TYPE_INVITE = 3;

	/**
	 * No transitions between states are enforced here; setState accepts any int.
	 */
	public static final int STATE_READY = 1;
	public static final int STATE_PLAYING = 2;
	public static final int STATE_END = 3;
	public static final int STATE_CLOSE = 4;

    //0-按鱼的总重量排名 1-按鱼的总尾数排名 2-按最大单尾鱼重排名
	public static final int SCORE_WEIGHT = 0;
	public static final int SCORE_NUMBER = 1;
    public static final int SCORE_MAX_WEIGHT = 2;

	public int id;
	public int type;
	/**
	 * Empty defaults mean toString prints '' rather than 'null' unless null is set explicitly.
	 */
	public String name = "";
	public String creator = "";
	public String creatorName = "";
	public int pondId;
	public int pondFee;
	public long startTime;
	public int duration;
	public int fee;
	public int awardPlayers;
	public String awardName = "";
	public String awardUrl = "";
	public int prize;
	public int inviteCode;
	public int playerNum;
	/**
	 * getAward is a field, not a method, and is read or written only directly.
	 */
	public int getAward;
	public int state;
    public int scoreType = SCORE_WEIGHT;
	/**
	 * timestamp has no accessor and is left out of toString.
	 */
	public long timestamp = 0;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public int getPondId() {
		return pondId;
	}

	public void setPondId(int pondId) {
		this.pondId = pondId;
	}

	public int getPondFee() {
		return pondFee;
	}

	public void setPondFee(int pondFee) {
		this.pondFee = pondFee;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getFee() {
		return fee;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	public int getAwardPlayers() {
		return awardPlayers;
	}

	public void setAwardPlayers(int awardPlayers) {
		this.awardPlayers = awardPlayers;
	}

	public String getAwardName() {
		return awardName;
	}

	public void setAwardName(String awardName) {
		this.awardName = awardName;
	}

	public String getAwardUrl() {
		return awardUrl;
	}

	public void setAwardUrl(String awardUrl) {
		this.awardUrl = awardUrl;
	}

	public int getPrize() {
		return prize;
	}

	public void setPrize(int prize) {
		this.prize = prize;
	}

	public int getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(int inviteCode) {
		this.inviteCode = inviteCode;
	}

	public int getPlayerNum() {
		return playerNum;
	}

	public void setPlayerNum(int playerNum) {
		this.playerNum = playerNum;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getScoreType() {
		return scoreType;
	}

	public void setScoreType(int scoreType) {
		this.scoreType = scoreType;
	}

	@Override
	public String toString() {
		return "Tourney{" +
				"id=" + id +
				", type=" + type +
				", name='" + name + '\'' +
				", creator='" + creator + '\'' +
				", creatorName='" + creatorName + '\'' +
				", pondId=" + pondId +
				", pondFee=" + pondFee +
				", startTime=" + startTime +
				", duration=" + duration +
				", fee=" + fee +
				", awardPlayers=" + awardPlayers +
				", awardName='" + awardName + '\'' +
				", awardUrl='" + awardUrl + '\'' +
				", prize=" + prize +
				", inviteCode=" + inviteCode +
				", playerNum=" + playerNum +
				", getAward=" + getAward +
				", state=" + state +
                ", scoreType=" + scoreType +
				'}';
	}
}
