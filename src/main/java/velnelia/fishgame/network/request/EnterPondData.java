/*
 * Holds one user's pond-entry figures (pond, state, fish weight and count, coins, duration,
 * nickname) and renders all of them in toString.
 */
package velnelia.fishgame.network.request;

public class EnterPondData {
	public String userId;
	public int pondId;
	public int state;
	public int fishWeight;
	public int fishNum;
	public int coins;
	public int fishDuration;
	public String nickname;
	
	@Override
	public String toString() {
		return "EnterPondData{" +
				"userId='" + userId + '\'' +
				", pondId=" + pondId +
				", state=" + state +
				", fishWeight=" + fishWeight +
				", fishNum=" + fishNum +
				", coins=" + coins +
				", fishDuration=" + fishDuration +
				", nickname='" + nickname + '\'' +
				'}';
	}
}
