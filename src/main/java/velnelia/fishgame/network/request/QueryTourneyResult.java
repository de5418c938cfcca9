/*
 * Public-field holder of a user id, a tourney id and an order value.
 */
package velnelia.fishgame.network.request;

public class QueryTourneyResult {
	public String userId;
    public int tourneyId;
    public int order;
}
