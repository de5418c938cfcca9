/*
 * Plain holder of a user's id, name, numeric type and description.
 */
package velnelia.fishgame.network.request;

public class CheaterData {
	public String userId;
	public String name;
	public int type;
	public String desc;
}
