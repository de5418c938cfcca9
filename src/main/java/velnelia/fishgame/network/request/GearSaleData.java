/*
 * Public-field record of a gear sale: user, gear id, quantity and coins.
 */
package velnelia.fishgame.network.request;

public class GearSaleData {
	public String userId;
	public int gearId;
	public int num;
	public int coins;
}
