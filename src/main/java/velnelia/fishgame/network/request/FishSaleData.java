/*
 * Public-field record of a fish sale: user, sale type (TYPE_FRESH or TYPE_STOCK), weight held as a
 * long, and coins.
 */
package velnelia.fishgame.network.request;

public class FishSaleData {
	public String userId;
	public int type;
	public long weight;
	public int coins;
	
	public static final int TYPE_FRESH = 1;
	public static final int TYPE_STOCK = 2;
}
