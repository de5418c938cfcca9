/*
 * Public-field holder of a winner's contact details and words, with weekStartTime kept as an int.
 */
package velnelia.fishgame.network.request;

public class WinnerInfoData {
	public String userId;
	public String userName;
	public String tel;
	public String addr;
	public String postCode;
	public String winnerWords;
	public int weekStartTime;
}
