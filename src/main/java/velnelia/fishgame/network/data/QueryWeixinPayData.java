/*
 * Holds the user id, coin count, payment and product id for a WeChat payment status query.
 */
package velnelia.fishgame.network.data;

/**
 * 查询微信支付状态
 */
public class QueryWeixinPayData {
	public String userId;
	public int coins;
	public int payment;
	public int productId;
}
