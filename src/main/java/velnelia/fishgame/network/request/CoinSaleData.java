/*
 * Public-field record of a coin transaction: user, coin count, type, origin, product, state,
 * payment code and trade number, plus integer codes for payment and origin.
 */
package velnelia.fishgame.network.request;

public class CoinSaleData {
	public String userId;
	public int coins;
	public int type;
	public int whereFrom;
	public int productId;
	public int state;
	public int payment;
	public String tradeNo;
	
	/**
	 * Codes meant for payment; nothing in the class checks that payment holds one of them.
	 */
	public static final int PAY_WX = 1;
	public static final int PAY_ALIPAY = 2;
	public static final int PAY_BAIDU = 3;
	public static final int PAY_ALIPAY_NET = 6;
	
	/**
	 * Codes meant for whereFrom, numbered 1 to 7.
	 */
	public static final int FROM_GEAR_SHOP = 1;
	public static final int FROM_FISH_SALE = 2;
	public static final int FROM_OPTIONS = 3;
	public static final int FROM_PROFILE = 4;
	public static final int FROM_PRIZE_COIN = 5;
	public static final int FROM_MAIN = 6;
	public static final int FROM_HINT = 7;
}
