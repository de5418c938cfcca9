/*
 * Public-field holder of a user id, coin amount and numeric type.
 */
package velnelia.fishgame.network.request;

public class GetCoinData {
	public String userId;
	public int coins;
	public int type;
}
