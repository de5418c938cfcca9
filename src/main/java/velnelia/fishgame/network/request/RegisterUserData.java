/*
 * Public-field holder of registration input: user id, passwd, regType, imei and vCode.
 */
package velnelia.fishgame.network.request;

public class RegisterUserData {
	public String userId;
	public String passwd;
	public int regType;
	public String imei;
	public String vCode;
}
