/*
 * Public-field holder of a user's tourney report: ids, username, fish num and weight.
 */
package velnelia.fishgame.network.request;

public class ReportTourneyData {
	public String userId;
    public String username;
    public int tourneyId;
    public int num;
    public int weight;
}
