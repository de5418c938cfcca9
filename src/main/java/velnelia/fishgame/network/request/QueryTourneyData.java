/*
 * Public-field holder of a tourney type and a startTime stored as a long.
 */
package velnelia.fishgame.network.request;

public class QueryTourneyData {
	public int tourneyType;
	public long startTime;
}
