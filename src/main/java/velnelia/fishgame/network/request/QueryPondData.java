/*
 * Public-field holder of a pond id and an updateTime stored as a long.
 */
package velnelia.fishgame.network.request;

public class QueryPondData {
	public int pondId;
	public long updateTime;
}
