/*
 * Pairs a UserBaseInfo with score and catch totals; every reference field starts null.
 */
package velnelia.fishgame.game.data;

import velnelia.fishgame.data.MaxFishBO;

public class UserFullInfo {
	public UserBaseInfo baseInfo;
	public int score;
	public int fishNum;
	public long fishWeight;
	public long registerDate;
    public MaxFishBO maxFish;
}
