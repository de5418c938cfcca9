/*
 * Public-field holder pairing a user id with a tourney id.
 */
package velnelia.fishgame.network.request;

public class QueryTourneyAwardData {
	public String userId;
	public int tourneyId;
}
