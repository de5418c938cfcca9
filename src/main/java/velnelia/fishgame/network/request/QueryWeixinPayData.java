/*
 * Public-field holder of a user id, coin amount, payment code and product id.
 */
package velnelia.fishgame.network.request;

public class QueryWeixinPayData {
	public String userId;
	public int coins;
	public int payment;
	public int productId;
}
