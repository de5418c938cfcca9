/*
 * Public-field wrapper around a single user id string.
 */
package velnelia.fishgame.network.request;

public class UserIdData {	
	public String userId;
}
