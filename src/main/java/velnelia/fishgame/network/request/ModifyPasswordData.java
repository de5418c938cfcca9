/*
 * Public-field holder of a user id, old and new password, and vcode.
 */
package velnelia.fishgame.network.request;

public class ModifyPasswordData {
	public String userId;
	public String oldPass;
	public String newPass;
	public String vcode;
}
