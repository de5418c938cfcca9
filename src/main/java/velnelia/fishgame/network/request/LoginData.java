/*
 * Public-field holder of a user id and password.
 */
package velnelia.fishgame.network.request;

public class LoginData {
	public String userId;
	public String password;
}
